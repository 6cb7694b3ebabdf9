/*
 * Extracts one named file from a zip archive. It scans entries in order until a non-directory
 * entry's full name equals entryName. That entry's bytes are copied into outDir under its last
 * path segment, and no other entry is read. If no entry matches, no file is written.
 */
package amt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
   public static void extractEntry(String zipPath, String entryName, String outDir) throws IOException {
      // Both streams are closed on the way out, also when a read or write throws.
      try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
         ZipEntry entry = zip.getNextEntry();

         while(entry != null) {
            if (!entry.isDirectory() && entryName.equals(entry.getName())) {
               String name = entry.getName();
               String separator = File.separator;
               int index = name.lastIndexOf(separator);
               String fileName = name;
               if (index > -1) {
                  // Keeps the part after the last File.separator. With separator "/", the entry
                  // "data/a.bin" becomes "a.bin" and is written to outDir + "/a.bin".
                  fileName = name.substring(index + 1, name.length());
               }

               String outPath = outDir + separator + fileName;
               // FileOutputStream truncates an existing file at outPath, so a file already there
               // is replaced.
               try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outPath))) {
                  byte[] buffer = new byte[4096];

                  while(true) {
                     // The loop reads from the current entry only, and -1 marks its end, not the
                     // end of the archive.
                     int read = zip.read(buffer);
                     if (read == -1) {
                        break;
                     }

                     out.write(buffer, 0, read);
                  }
               }
               // Stops after the first match, so later entries with the same name are ignored.
               break;
            } else {
               // Skips the rest of the entry that did not match before the next one is read.
               zip.closeEntry();
            }

            entry = zip.getNextEntry();
         }
      }
   }
}
