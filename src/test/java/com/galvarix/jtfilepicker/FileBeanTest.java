package com.galvarix.jtfilepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileBeanTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void takesASnapshotOfARealFile() throws Exception {
        File file = tmp.newFile("plan.v2.pdf");
        file.setLastModified(1500000000000L);
        FileBean bean = new FileBean(file);
        file.delete();
        assertEquals(file.getPath(), bean.getPath());
        assertEquals("plan.v2.pdf", bean.getName());
        assertEquals("pdf", bean.getExtension());
        assertFalse(bean.isDirectory());
        assertFalse(bean.isChecked());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd\t\tHH:mm").format(new Date(1500000000000L)), bean.getLastModified());
    }
}
