/*
 * Shows a screen built from an inflated view binding, then calls view setup and observer setup in
 * that order.
 */
package cn.landatix.zhko

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.landatix.zhko.databinding.ActivityViewBinding

class ViewActivity : AppCompatActivity() {
    lateinit var bd:ActivityViewBinding

    /**
     * Built on first access with the application, not obtained through a view model provider.
     */
    val vm:ViewVM by lazy{ViewVM(application)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityViewBinding.inflate(layoutInflater)
        setContentView(bd.root)
        initViews()
        initObserver()

    }

    private fun initObserver() {

    }

    private fun initViews() {

    }
}
