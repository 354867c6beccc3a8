/*
 * Helpers for files on external storage: writing bitmaps and streams into a folder, serializing a
 * category list to a fixed path under AppConfig.appDir and reading it back, and checking, deleting
 * and decoding files. Folders are created on demand before each write. Most errors are printed and
 * swallowed, so callers learn of failure only through null or false results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File工具类
 */
public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();
    private FileUtils() {
    }

    /**
     * 根据指定的图像路径和bitmap对象保存图片
     */
    public static void saveBitmap(String path, Bitmap bitmap, String fileName) throws IOException {
        // mkdir creates only the last folder of path, so its parent must already exist. When a
        // file of the same name already exists, nothing is written.
        if (bitmap == null) return;
        File folderFile = new File(path);
        if (!folderFile.exists()) {
            folderFile.mkdir();
            System.out.println("创建文件路径成功！");
        } else {
            System.out.println("文件路径已经存在。  " + folderFile.getAbsolutePath());
        }
        File file = new File(path + File.separator + fileName);
        if (!file.exists()) {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Saved as JPEG at quality 80, whatever extension the file name has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        }
    }

    public static void writeStreamToFile(String absolutePath, InputStream input) {
        try {
            OutputStream output = new FileOutputStream(absolutePath);
            byte[] buffer = new byte[4 * 1024];// 每次存4K
            int temp;// 每次保存的长度
            // Copies in 4 KB chunks until read returns -1. Both streams are closed here, so the
            // caller must not reuse input afterwards.
            while ((temp = input.read(buffer)) != -1) {
                output.write(buffer, 0, temp);
            }
            input.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveStream(String folder, String fileName, InputStream stream) {
        if (stream == null) {
            DebugLog.logError(TAG, "向SD卡写入文件时，InputStream为空");
            return;
        }
        File folderFile = new File(folder);
        // Unlike saveBitmap, mkdirs also creates any missing parent folders.
        if (!folderFile.exists()) folderFile.mkdirs();
        String fullFilePath = folder + File.separator + fileName;
        writeStreamToFile(fullFilePath, stream);
    }

    public static void saveGiftCategory(List list) {
        if (isSdCardMounted()) {
            DebugLog.logVerbose(TAG, "向SD卡存储礼品分类信息...");
            // The folder and the file are both named giftcategory, giving
            // appDir/giftcategory/giftcategory, which is the path loadGiftCategory reads. Nothing
            // is written when external storage is not mounted.
            String folder = AppConfig.appDir + File.separator + "giftcategory";
            File folderFile = new File(folder);
            if (!folderFile.exists()) folderFile.mkdirs();
            String fullPath = folder + File.separator + "giftcategory";
            ObjectOutputStream out = null;
            try {
                out = new ObjectOutputStream(new FileOutputStream(fullPath));
                // Only an ArrayList is written. For any other List the file is still created and
                // truncated, holding just the stream header, so a later load finds no object and
                // returns null.
                if (list instanceof java.util.ArrayList) {
                    out.writeObject(list);
                } else {
                    DebugLog.logVerbose(TAG, "Object存入SD卡，list所属类:" + list.getClass().getSimpleName());
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED; storage mounted read-only counts as not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return true;
        return false;
    }

    public static boolean fileExists(String path) {
        Boolean result = false;
        File file = new File(path);
        if (file.exists()) result = true;
        return result;
    }

    @SuppressWarnings("unchecked")
    public static List loadGiftCategory() {
        // Stays null when storage is not mounted, when the file is missing or unreadable, or when
        // the stored object is not an ArrayList.
        List result = null;
        if (isSdCardMounted()) {
            DebugLog.logVerbose(TAG, "从SD卡读取礼品分类信息...");
            String folder = AppConfig.appDir + File.separator + "giftcategory";
            String fullPath = folder + File.separator + "giftcategory";
            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new FileInputStream(fullPath));
                Object object = in.readObject();
                if (object instanceof java.util.ArrayList) {
                    result = (ArrayList) object;
                } else {
                    DebugLog.logVerbose(TAG, "Object读取SD卡，list所属类:" + object.getClass().getSimpleName());
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (in != null) try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false without deleting for a missing path or a directory; otherwise returns the
        // result of File.delete.
        if (file == null || !file.exists() || file.isDirectory()) return false;
        return file.delete();
    }

    public static Bitmap decodeBitmapFile(String filePath) {
        Bitmap result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in the image's width and height. With inSampleSize 1 the
        // second decode loads the full-size bitmap, and the result is null when decoding fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        try {
            options.inJustDecodeBounds = false;
            result = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
