// Stand-in for LitePal (not served here): keeps entity objects in a real SQLite file
// ("litepal.db") through Android's own SQLiteDatabase. One table per entity class, named after the
// class's simple name in lower case, created on first use. One column per declared instance field
// of the entity class, named after the field; "id" is INTEGER PRIMARY KEY AUTOINCREMENT.
// Long/Int/Boolean are INTEGER (Boolean as 0/1), Float/Double are REAL, String is TEXT and
// java.util.Date is INTEGER milliseconds (Date.getTime()). Only the members the app calls exist.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import org.litepal.crud.LitePalSupport

object LitePal {

    @Volatile
    private var appContext: Context? = null
    private var openDb: SQLiteDatabase? = null
    private val createdTables = HashSet<String>()
    private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

    /** Remembers the application context; the database file is opened on first use. */
    @Synchronized
    fun initialize(context: Context) {
        appContext = context.applicationContext ?: context
        openDb?.close()
        openDb = null
        createdTables.clear()
    }

    /** The row with this id, or null when there is none. */
    fun <T> find(modelClass: Class<T>, id: Long): T? =
        query(modelClass, "id = ?", arrayOf(id.toString()), null, "1").firstOrNull()

    /** Starts a query; [sql] goes into the WHERE clause as is, [args] are bound to its '?'s. */
    fun where(sql: String, vararg args: String): FluentQuery = FluentQuery(sql, args)

    /** Starts a query over all rows; [orderBy] goes into the ORDER BY clause as is. */
    fun order(orderBy: String): FluentQuery = FluentQuery(null, emptyArray()).order(orderBy)

    /** Deletes the row with this id; returns the number of rows deleted (0 or 1). */
    fun delete(modelClass: Class<*>, id: Long): Int =
        database().delete(tableFor(modelClass), "id = ?", arrayOf(id.toString()))

    internal fun <T> query(
        modelClass: Class<T>,
        where: String?,
        args: Array<out String>,
        orderBy: String?,
        limit: String?
    ): MutableList<T> {
        val table = tableFor(modelClass)
        val rows = ArrayList<T>()
        database().query(table, null, where, if (where == null) null else args, null, null, orderBy, limit)
            .use { cursor ->
                while (cursor.moveToNext()) rows.add(fromCursor(modelClass, cursor))
            }
        return rows
    }

    /** Inserts [model] when it was never loaded or saved, else updates its row by id. */
    internal fun save(model: LitePalSupport): Boolean {
        val modelClass = model.javaClass
        val table = tableFor(modelClass)
        val fields = columnFields(modelClass)
        val idField = fields.firstOrNull { it.name == "id" }
        val values = ContentValues()
        for (field in fields) {
            if (field !== idField) putValue(values, field.name, field.get(model))
        }
        val db = database()
        if (model.litePalStored && idField != null) {
            val id = (idField.get(model) as Number).toLong()
            return db.update(table, values, "id = ?", arrayOf(id.toString())) > 0
        }
        val newId = db.insert(table, null, values)
        if (newId == -1L) return false
        idField?.set(model, newId)
        model.litePalStored = true
        return true
    }

    @Synchronized
    private fun database(): SQLiteDatabase {
        openDb?.let { return it }
        val context = appContext
            ?: throw IllegalStateException("LitePal.initialize(context) has not been called")
        return context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)
            .also { openDb = it }
    }

    /** The table name for [modelClass], creating the table the first time it is needed. */
    @Synchronized
    private fun tableFor(modelClass: Class<*>): String {
        val table = modelClass.simpleName.lowercase()
        if (table !in createdTables) {
            val columns = columnFields(modelClass)
                .filter { it.name != "id" }
                .joinToString("") { ", ${it.name} ${sqlType(it.type)}" }
            database().execSQL("CREATE TABLE IF NOT EXISTS $table (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
            createdTables.add(table)
        }
        return table
    }

    /** Declared instance fields of the entity class, without static, transient or synthetic ones. */
    private fun columnFields(modelClass: Class<*>): List<Field> = fieldCache.getOrPut(modelClass) {
        modelClass.declaredFields.filter {
            !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) &&
                !it.isSynthetic && '$' !in it.name
        }.onEach { it.isAccessible = true }
    }

    private fun sqlType(type: Class<*>): String = when (type) {
        Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Int::class.javaPrimitiveType, Int::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
        Date::class.java -> "INTEGER"
        Float::class.javaPrimitiveType, Float::class.javaObjectType,
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> "REAL"
        String::class.java -> "TEXT"
        else -> throw IllegalArgumentException("Unsupported field type for a column: ${type.name}")
    }

    private fun putValue(values: ContentValues, name: String, value: Any?) {
        when (value) {
            null -> values.putNull(name)
            is Long -> values.put(name, value)
            is Int -> values.put(name, value)
            is Boolean -> values.put(name, if (value) 1 else 0)
            is Float -> values.put(name, value)
            is Double -> values.put(name, value)
            is String -> values.put(name, value)
            is Date -> values.put(name, value.time)
            else -> throw IllegalArgumentException("Unsupported value for column $name: ${value.javaClass.name}")
        }
    }

    /**
     * Builds one entity from the cursor's current row. The object is made with the constructor
     * taking the fewest parameters (the no-argument one when there is one), fed placeholder values,
     * and every column field is then set from the row by reflection, so the order in which fields
     * are declared does not matter (works for classes with only val fields too).
     */
    private fun <T> fromCursor(modelClass: Class<T>, cursor: Cursor): T {
        val constructor = modelClass.declaredConstructors
            .filter { !it.isSynthetic }
            .minByOrNull { it.parameterTypes.size }
            ?: throw IllegalArgumentException("No constructor to build ${modelClass.name}")
        constructor.isAccessible = true
        val args = constructor.parameterTypes.map { placeholder(it) }.toTypedArray()
        val model = modelClass.cast(constructor.newInstance(*args))
        for (field in columnFields(modelClass)) {
            val index = cursor.getColumnIndex(field.name)
            if (index < 0) continue
            val value: Any? = if (cursor.isNull(index)) null else when (field.type) {
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
                Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
                String::class.java -> cursor.getString(index)
                Date::class.java -> Date(cursor.getLong(index))
                else -> throw IllegalArgumentException("Unsupported field type: ${field.type.name}")
            }
            if (value == null && field.type.isPrimitive) continue
            field.set(model, value)
        }
        (model as? LitePalSupport)?.litePalStored = true
        return model
    }

    /** A value a constructor parameter of [type] accepts: the primitive's zero, "" or Date(0). */
    private fun placeholder(type: Class<*>): Any? = when {
        type.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
        type == String::class.java -> ""
        type == Date::class.java -> Date(0)
        else -> null
    }
}

/** A query being built by [LitePal.where] / [LitePal.order]; strings go into the SQL as is. */
class FluentQuery internal constructor(
    private val where: String?,
    private val args: Array<out String>
) {
    private var orderBy: String? = null
    private var limit: Int? = null

    fun order(orderBy: String): FluentQuery {
        this.orderBy = orderBy
        return this
    }

    fun limit(value: Int): FluentQuery {
        limit = value
        return this
    }

    /** All matching rows, as a new mutable list. */
    fun <T> find(modelClass: Class<T>): MutableList<T> =
        LitePal.query(modelClass, where, args, orderBy, limit?.toString())

    /** The first matching row, or null. */
    fun <T> findFirst(modelClass: Class<T>): T? =
        LitePal.query(modelClass, where, args, orderBy, "1").firstOrNull()
}
