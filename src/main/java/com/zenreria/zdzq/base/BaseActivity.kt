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

    /** VB, the type argument this screen gives BaseActivity, inflated through its static inflate. */
    @Suppress("UNCHECKED_CAST")
    private fun createBinding(): VB {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
}
