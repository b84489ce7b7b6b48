/*
 * Captures a File's path, name, extension, directory flag and formatted modification time once at
 * construction, without refreshing later, plus a mutable checked flag.
 */
package com.galvarix.jtfilepicker

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FileBean(file : File) {

    companion object {
        val formate = SimpleDateFormat("yyyy/MM/dd\t\tHH:mm")
    }

    var file : File
    var path : String
    var isDirectory : Boolean
    var name : String
    var extension : String
    var lastModified : String
    var isChecked : Boolean = false

    init {
        this.file = file
        this.path = file.path
        this.isDirectory = file.isDirectory
        this.name = file.name
        this.extension = file.extension
        // lastModified() gives epoch milliseconds, or 0 if the file doesn't exist, which formats
        // as the epoch.
        var date = Date(file.lastModified())
        lastModified = formate.format(date)
    }
}
