package com.zenreria.zdzq.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base screen: builds the binding of type VB through its static inflate(LayoutInflater), shows
 * binding.root, then calls initData().
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB

    /** This activity, for places that need a Context. */
    protected lateinit var mActivity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        binding = createBinding()
        setContentView(binding.root)
        initData()
    }

    /** Called once the content view is set. */
    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    private fun createBinding(): VB {
        val bindingClass = findBindingClass()
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        return inflate.invoke(null, layoutInflater) as VB
    }

    /** Walks up from the concrete class to the BaseActivity<VB> supertype and returns VB. */
    private fun findBindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseActivity::class.java) {
                return superType.actualTypeArguments[0] as Class<*>
            }
            type = type.superclass
        }
        throw IllegalStateException("${javaClass.name} does not declare its ViewBinding type")
    }
}
