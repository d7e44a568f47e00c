/*
 * Resolves and creates the app's working folders and offers small read, write and download
 * helpers. createDefaultDirectory gets a root from getRootPath, then rewrites the public static
 * path fields and creates each folder. getRootPath uses the external storage folder named by
 * UzhuRoot when hasSDCard reports storage mounted, and the app data directory otherwise. The path
 * fields keep their initial relative values until createDefaultDirectory runs, so code that reads
 * them depends on that call coming first. The text readers return "" instead of throwing, and
 * redirectLinkUrl builds on readFileToString to follow .lnk files.
 */
package com.branomex.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

public class IOHelper {
    public static String UzhuRoot="uzhu";
    public static String GuanjiaCameraRoot="";
    public static String GuanjiaCameraCache="cache/";
    public static String GuanjiaUserSaved="saved/";

    public IOHelper() {
    }

    /**
     * Example with storage mounted and subFolderName "cam": GuanjiaCameraRoot becomes
     * <external>/uzhu/cam/, with cache at cam/cache/ and saved at cam/saved/. Without storage, the
     * root is the data directory and the cache sits under cam/files/cache/.
     */
    public static void createDefaultDirectory(Context context,String subFolderName){
        String currWorkingRoot= UzhuRoot;

        String rootPath= getRootPath(context, currWorkingRoot);
        GuanjiaCameraRoot=rootPath+subFolderName+"/";

        if(!hasSDCard())
            GuanjiaCameraCache = GuanjiaCameraRoot + "files/cache/";
        else
            GuanjiaCameraCache = GuanjiaCameraRoot + "cache/";
        GuanjiaUserSaved = GuanjiaCameraRoot + "saved/";
        // The app root folder from getRootPath is created on storage before its subfolders.
        createDirectory(rootPath,"");
        // createDirectory uses mkdir, which makes only one level, so a folder is made only when
        // its parent already exists; hence the root-to-leaf order.
        createDirectory(GuanjiaCameraRoot,"");
        createDirectory(GuanjiaCameraCache,"");
        createDirectory(GuanjiaUserSaved,"");
    }

    /**
     * Tries mkdir on path and, only if that throws, on failPath. A false return from mkdir does
     * not count as failure; the result is false only when both attempts throw.
     */
    public static boolean createDirectory(String path,String failPath) {
        boolean result=true;
        try {
            File folder = new File(path);
            if (!folder.exists())
                folder.mkdir();
        } catch (Exception e) {
            e.printStackTrace();
            Util.LogE("Dir create","Directory create error:"+e.getMessage());
            try{
                File folder = new File(failPath);
                if (!folder.exists())
                    folder.mkdir();
            }catch (Exception ee){
                ee.printStackTrace();
                result=false;
            }
        }
        return result;
    }

    /**
     * Deletes the direct children of dirPath and leaves dirPath itself. A subdirectory goes only
     * if it is already empty, and an exception on one item moves on to the next.
     */
    public static void deleteItemsInDir(String dirPath){
        File targetFileDir = new File(dirPath);
        File[] files = targetFileDir.listFiles();
        for (int i=0; i<files.length; i++) {
            try {
                files[i].delete();
            }catch (Exception e){
                continue;
            }

        }
    }

    /**
     * Downloads the whole body at url into memory in 1 KB chunks; IOException from opening or
     * reading reaches the caller.
     */
    public static byte[] extractNetBytes(String url) throws IOException {
        InputStream is = new BufferedInputStream(new URL(url).openStream(),
                1024);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] ba = new byte[1024];
        int ch = 0;
        try {

            // A read error mid-stream is printed and rethrown; the stream is closed either way.
            while ((ch = is.read(ba, 0, ba.length)) != -1) {
                baos.write(ba, 0, ch);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            is.close();
        }
        return baos.toByteArray();
    }

    /**
     * appName is used only on external storage, e.g. "uzhu" gives <external>/uzhu/; otherwise the
     * result is the app data directory plus a separator. Either way the result ends in a
     * separator.
     */
    public static String getRootPath(Context context,String appName){
        String rootPath="";
        if (!hasSDCard())
        {
            rootPath =  context.getApplicationInfo().dataDir + File.separator;
        } else
            rootPath = Environment.getExternalStorageDirectory()
                    + File.separator + appName + File.separator;
        return rootPath;
    }

    /**
     * 检测 SDCARD 是否存在
     * @return
     */
    public static boolean hasSDCard() {
        // Only the MEDIA_MOUNTED state counts, so storage mounted read-only reports false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static void logMsg(String message){
    }
    /**
     * 读取文件
     * @param url
     * @return
     */
    public static String readFileToString(String url)
    {
        // Trims url, reads the file as UTF-8 and joins lines without their breaks. Any
        // IOException, including a missing file, yields "".
        try
        {
            url=url.trim();
            FileInputStream in = new FileInputStream(url);
            InputStreamReader reader = new InputStreamReader(in,"utf-8");
            BufferedReader buffReader = new BufferedReader(reader);

            StringBuilder sb = new StringBuilder();
            String line = "";
            while( (line = buffReader.readLine() )!= null)
            {
                sb.append(line);
            }
            reader.close();
            logMsg("readFileToString ret:"+sb.toString());
            return sb.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            logMsg("readFileToString ret error:"+e.getMessage());
        }
        return "";
    }

    /**
     * 读取url链接指向的本地快捷方式，如果不是快捷方式则返回原始url
     * @param url
     * @return
     */
    public static String redirectLinkUrl(String url)
    {
        // When url does not exist, the content of url + ".lnk" is taken as the target, e.g. a
        // missing "/d/pic" reads "/d/pic.lnk"; if that file is missing too, the result is "". An
        // existing url comes back unchanged.
        String ret="";
        File temp=new File(url);
        try {
            if (!temp.exists())
                ret=IOHelper.readFileToString(url+".lnk");
            else
                ret=url;
            logMsg("redirectLinkUrl of :"+url+"    is: "+ret);
        } catch (Exception e) {
            e.printStackTrace();
            ret="";
        }
        return ret;
    }



    /**
     * 读取文件
     * @param url
     * @param encode
     * @return
     */
    public static String readFileToString(String url,String encode){
        // Works like the UTF-8 version but decodes with encode; an unsupported encoding name
        // raises an IOException, so it also yields "".
        try
        {
            url=url.trim();
            FileInputStream in = new FileInputStream(url);
            InputStreamReader reader = new InputStreamReader(in,encode);
            BufferedReader buffReader = new BufferedReader(reader);

            StringBuilder sb = new StringBuilder();
            String line = "";
            while( (line = buffReader.readLine() )!= null)
            {
                sb.append(line);
            }
            reader.close();
            logMsg("readFileToString ret:"+sb.toString());
            return sb.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            logMsg("readFileToString ret error:"+e.getMessage());
        }
        return "";
    }

    /**
     * 保存文件
     * @param path
     * @param data
     * @throws IOException
     */
    public static void saveObjectFile(String path, byte[] data) throws IOException {
        // Creates path if it is missing and overwrites it with data. The parent directory must
        // exist, and IOException reaches the caller.
        File f = new File(path);
        if(!f.exists()) f.createNewFile() ;
        FileOutputStream fos = new FileOutputStream(path);
        fos.write(data);
        fos.flush();
        fos.close();
    }
}
