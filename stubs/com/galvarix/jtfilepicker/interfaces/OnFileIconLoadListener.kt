// Stand-in for JTFilePicker (com.galvarix.jtfilepicker), not served by Maven Central: shows a row's icon.
package com.galvarix.jtfilepicker.interfaces

import android.widget.ImageView
import com.galvarix.jtfilepicker.FileBean

interface OnFileIconLoadListener {
    fun fileIconLoad(imageView: ImageView, fileBean: FileBean)
}
