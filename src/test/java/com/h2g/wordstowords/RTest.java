/*
 * Checks the R constants against the resource IDs aapt assigns. dump packages the manifest and
 * resources into target/app.ap_ before each dump, so the tests need no set order, and each test
 * matches field values against aapt's dump text.
 */
package com.h2g.wordstowords;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
	static String dump(String what) throws Exception {
		assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_").inheritIO().start().waitFor());
		return new String(new ProcessBuilder("aapt", "dump", what, "target/app.ap_", "AndroidManifest.xml").start().getInputStream().readAllBytes());
	}

	@Test
	public void eachIdNamesItsResource() throws Exception {
		// Dots become underscores so package and resource names match R's field names.
		String dump = dump("resources").replace('.', '_');
		for (Class<?> type : R.class.getClasses())
			if (type != R.styleable.class)
				for (Field f : type.getFields())
					assertTrue(f.getName(), dump.contains(String.format("0x%x com_h2g_wordstowords:%s/%s:", f.getInt(null), type.getSimpleName(), f.getName())));
	}

	@Test
	public void applicationHasLabelIconBannerAndTheme() throws Exception {
		String tree = dump("xmltree");
		// (?s) lets the dots span lines, and the attributes must appear in this order.
		assertTrue(tree, tree.matches(String.format("(?s).*theme\\S+@0x%x.*label\\S+@0x%x.*icon\\S+@0x%x.*banner\\S+@0x%x.*", R.style.UnityThemeSelector, R.string.app_name, R.drawable.app_icon, R.drawable.app_banner)));
	}
}
