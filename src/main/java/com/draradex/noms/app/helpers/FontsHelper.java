/*
 * Scans TrueType files in the operating system's font directories and in a configured font
 * directory, and stores each usable one as a NOMSFont record. readFonts visits each directory
 * through lookinDir, which hands every matching file to addFont. addFont filters by family through
 * isExcluded and then either creates a record or turns an existing system record into a local one.
 * When anything was added or replaced, each regular font is linked to its bold, italic and
 * bold-italic variants. Finally a warning is logged if no Courier New record is found.
 */
package com.draradex.noms.app.helpers;

import com.draradex.core.helpers.OSValidator;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import models.data.NOMSFont;
import models.system.SettingProperty;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FontsHelper {
  private final static Logger log = LoggerFactory.getLogger(FontsHelper.class);

  public void readFonts() {
    int addedCount = 0;
    if (OSValidator.isWindows()) {
      // On Windows the directory is WINDIR\Fonts. Elsewhere a fixed list of Unix paths is tried,
      // and lookinDir simply returns 0 for any path that is missing.
      String path = System.getenv("WINDIR");
      File fontDirectory = new File(path, "Fonts");
      addedCount += this.lookinDir(fontDirectory.getAbsolutePath(), true);
    } else {
      addedCount += this.lookinDir("/usr/share/fonts/truetype/", true);
      addedCount += this.lookinDir("/usr/X11R6/lib/X11/fonts/ttfonts/", true);
      addedCount += this.lookinDir("/usr/X11R6/lib/X11/fonts/", true);
      addedCount += this.lookinDir("/usr/share/fonts/local/", true);
      addedCount += this.lookinDir("/usr/share/X11/fonts/", true);
      addedCount += this.lookinDir("/usr/X11R6/lib/X11/fonts/", true);
      addedCount += this.lookinDir("/usr/lib/X11/fonts/TrueType/", true);
      addedCount += this.lookinDir("/usr/share/fonts/", true);
      addedCount += this.lookinDir("/usr/local/share/fonts/", true);
    }

    // The configured directory is scanned last and as non-system. A family already stored from a
    // system directory is therefore replaced by the local file.
    String fontsDir = SettingProperty.getSettingsString("FontPath");
    if (new File(fontsDir).exists()) {
      addedCount += this.lookinDir(fontsDir, false);
    } else {
      log.warn("Font path specified at settings " + fontsDir + " is missing, you should create it manually");
    }

    if (addedCount > 0) {
      // A related font with the same name counts as bold-italic when it is both bold and italic,
      // otherwise as bold, otherwise as italic. The regular font itself matches none of these
      // branches. Each match saves the regular font at once.
      List<NOMSFont> regularFonts = NOMSFont.getRegulars();
      regularFonts.parallelStream().forEach(regularFont -> {
        List<NOMSFont> relatedFonts = NOMSFont.getListByName(regularFont.getName());
        for (NOMSFont otherRelated : relatedFonts) {
          if (otherRelated.isBold() && otherRelated.isItalic()) {
            regularFont.setBoldItalicId(otherRelated.getId());
            regularFont.save();
          } else if (otherRelated.isBold()) {
            regularFont.setBoldId(otherRelated.getId());
            regularFont.save();
          } else if (otherRelated.isItalic()) {
            regularFont.setItalicId(otherRelated.getId());
            regularFont.save();
          }
        }
      });
    }

    NOMSFont courFont = NOMSFont.getCourierNew();
    if (courFont == null) {
      log.warn("Courier font is missing! please add cour.ttf to fonts/ dir");
    }
  }

  /**
   * Returns how many fonts in the directory were added or replaced. A missing directory, a
   * non-directory or a null listing gives 0, and so does any error escaping the scan, which is
   * logged. A failure on one file is logged and the other files are still processed.
   */
  private int lookinDir(String fontsDir, boolean isSystem) {
    try {
      // An AtomicInteger is used because the parallel forEach increments the count from several
      // threads.
      AtomicInteger addedCount = new AtomicInteger();
      File dir = new File(fontsDir);
      if (dir.exists() && dir.isDirectory()) {
        log.trace("Looking for fonts in directory: " + fontsDir + " ... ");

        File[] directoryListing = dir.listFiles();
        if (directoryListing != null) {
          Arrays.stream(directoryListing).parallel().forEach(child -> {
            try {
              // The test is a case-insensitive substring match. "A.TTF" and "x.ttf.bak" both pass,
              // and any file that is not really a font then fails in createFont and is logged.
              if (child.getName().toLowerCase().contains(".ttf")) {
                Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, child);
                if (this.addFont(child.getName(), font, isSystem, fontsDir)) {
                  addedCount.getAndIncrement();
                }
              }
            } catch (Throwable ex) {
              log.error("Failed to add font: " + child.getName() + ", Error: " + ex.getMessage(), ex);
            }
          });
        }
        if (addedCount.get() > 0) {
          log.info("Finished adding fonts from directory: " + fontsDir + ", Count: " + addedCount + ".");
        }
      }
      return addedCount.get();
    } catch (Throwable e) {
      log.error("Failed to lookup fonts in dir {}", fontsDir, e);
    }
    return 0;
  }

  @SuppressWarnings({"BooleanMethodIsAlwaysInverted"})
  private boolean isExcluded(@NotNull String family) {
    // A family is excluded when its name contains any of the listed words, ignoring case.
    for (String word : ("Euphemia,"
      + "Barcode").toLowerCase().split(",")) {
      if (family.toLowerCase().contains(word)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true only when a record was created or an existing system record was replaced.
   */
  private boolean addFont(String fileName, @NotNull Font font, boolean isSystem, String fontsDir)
    throws FontFormatException, IOException {
    if (this.isExcluded(font.getFontName())) {
      return false;
    }
    // When is_family_available holds, a new record is built. Otherwise the record returned by
    // getFontByFamily is the one considered for update.
    if (NOMSFont.is_family_available(font.getFontName())) {
      String fontName = font.getName();
      // Removing the style words lets variants share the regular font's name. For example, "Arial
      // Bold Italic" becomes "Arial  Italic", then "Arial  ", then "Arial" after trim. The match
      // is case-sensitive.
      fontName = fontName.replaceAll("Bold", "");
      fontName = fontName.replaceAll("Italic", "");
      fontName = fontName.trim();
      NOMSFont newFont = new NOMSFont();
      newFont.setName(fontName);
      newFont.setFamily(font.getFontName());
      newFont.setSystem(isSystem);
      newFont.setFontFile(fileName);
      // Only system fonts keep their directory; local fonts store just the file name.
      if (isSystem) {
        newFont.setFontFilePath(fontsDir);
      }

      // The style flags come from the lower-cased face name. "Arial Bold Italic" sets both flags
      // and gives the type "Bold Italic".
      String fontFamily = font.getFontName().toLowerCase();
      if (fontFamily.contains("bold")) {
        newFont.setBold(true);
      }
      if (fontFamily.contains("italic")) {
        newFont.setItalic(true);
      }

      String type = "Regular";
      if (newFont.isBold() && newFont.isItalic()) {
        type = "Bold Italic";
      } else if (newFont.isBold()) {
        type = "Bold";
      } else if (newFont.isItalic()) {
        type = "Italic";
      }
      newFont.setType(type);

      newFont.updateMetrics(font);

      newFont.save();

      if (!isSystem) {
        log.info("- Font: " + font.getFontName() + " added with id: " + newFont.getId());
      }

      return true;
    } else {
      NOMSFont localFont = NOMSFont.getFontByFamily(font.getFontName());
      // Only a local file replaces a system record: it takes the new file name, becomes non-system
      // and gets fresh metrics. Any other repeated family returns false.
      if (!isSystem && localFont.isSystem()) {
        log.debug("- Found font: " + font.getFontName() + ", replacing it with the current font in the system ...");
        localFont.setFontFile(fileName);
        localFont.setSystem(false);
        localFont.updateMetrics(font);
        localFont.save();
        log.info("- Found font: " + font.getFontName() + ", Finished replacing.");
        return true;
      }
    }
    return false;
  }

}
