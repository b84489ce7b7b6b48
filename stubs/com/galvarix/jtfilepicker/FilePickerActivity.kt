// Stand-in for JTFilePicker (com.galvarix.jtfilepicker), not served by Maven Central: the picker screen. It
// lists a folder of external storage as FileBean rows (icon, name, date, a checkbox on files); a folder row opens
// the folder, back goes up, a file row ticks it, 确定 returns the ticked paths as the "paths" extra (RESULT_OK),
// or cancels when none is ticked.
package com.galvarix.jtfilepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.brivefen.rongda.R
import java.io.File

class FilePickerActivity : Activity() {
    private val root: File = Environment.getExternalStorageDirectory()
    private var dir: File = root
    private val rows = ArrayList<FileBean>()
    private val picked = ArrayList<String>()
    private lateinit var pathView: TextView
    private val adapter = object : BaseAdapter() {
        override fun getCount() = rows.size
        override fun getItem(position: Int) = rows[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.jtfp_item, parent, false)
            val bean = rows[position]
            JTFilePicker.iconLoader?.fileIconLoad(view.findViewById<ImageView>(R.id.jtfp_icon)!!, bean)
            view.findViewById<TextView>(R.id.jtfp_name)!!.text = bean.name
            view.findViewById<TextView>(R.id.jtfp_date)!!.text = bean.lastModified
            val check = view.findViewById<CheckBox>(R.id.jtfp_check)!!
            check.visibility = if (bean.isDirectory) View.INVISIBLE else View.VISIBLE
            check.isChecked = bean.isChecked
            return view
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jtfp_activity)
        pathView = findViewById<TextView>(R.id.jtfp_path)!!
        val list = findViewById<ListView>(R.id.jtfp_list)!!
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ ->
            val bean = rows[position]
            if (bean.isDirectory) {
                show(bean.file)
            } else {
                bean.isChecked = !bean.isChecked
                if (bean.isChecked) picked.add(bean.path) else picked.remove(bean.path)
                adapter.notifyDataSetChanged()
            }
        }
        findViewById<View>(R.id.jtfp_ok)!!.setOnClickListener {
            if (picked.isEmpty()) setResult(RESULT_CANCELED) else setResult(RESULT_OK, Intent().putStringArrayListExtra("paths", picked))
            finish()
        }
        show(root)
    }

    /** Lists a folder: folders first, then files, each by name. */
    private fun show(folder: File) {
        dir = folder
        pathView.text = folder.path
        rows.clear()
        folder.listFiles()?.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            ?.forEach { rows.add(FileBean(it).apply { isChecked = path in picked }) }
        adapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val parent = dir.parentFile
        if (dir != root && parent != null) show(parent) else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) JTFilePicker.iconLoader = null
    }
}
