/*
 * Checks that ViewActivity starts and that its layout root is attached to a parent.
 */
package cn.landatix.zhko

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenTest {
    @Test
    fun viewScreenOpens() {
        val activity = Robolectric.buildActivity(ViewActivity::class.java).setup().get()
        assertNotNull(activity.bd.root.parent)
    }
}
