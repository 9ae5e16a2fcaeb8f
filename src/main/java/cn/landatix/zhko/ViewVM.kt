/*
 * Holds the application for screen state and declares no members of its own.
 */
package cn.landatix.zhko

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ViewVM(application: Application) : AndroidViewModel(application) {
}
