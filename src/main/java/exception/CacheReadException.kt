package exception

import java.io.IOException

/** Raised when a cache-only request finds no fresh entry. */
class CacheReadException(message: String) : IOException(message)
