// Stand-in for JTFilePicker (com.galvarix.jtfilepicker), not served by Maven Central: opens the picker screen
// (FilePickerActivity) for a fragment; the picked paths come back to its onActivityResult as the "paths" extra.
package com.galvarix.jtfilepicker

import android.content.Intent
import android.support.v4.app.Fragment
import com.galvarix.jtfilepicker.interfaces.OnFileIconLoadListener

class JTFilePicker private constructor(private val fragment: Fragment, private val iconLoader: OnFileIconLoadListener) {

    companion object {
        /** The open picker's icon loader; a listener cannot travel in an Intent. */
        internal var iconLoader: OnFileIconLoadListener? = null

        fun from(fragment: Fragment, iconLoader: OnFileIconLoadListener) = JTFilePicker(fragment, iconLoader)
    }

    fun open(requestCode: Int) {
        JTFilePicker.iconLoader = iconLoader
        fragment.startActivityForResult(Intent(fragment.activity, FilePickerActivity::class.java), requestCode)
    }
}
