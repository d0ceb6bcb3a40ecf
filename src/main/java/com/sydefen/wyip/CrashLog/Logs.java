/*
 * Sends tagged messages to Android's Logcat and appends them to one text file per day in a WY_Log
 * folder on external storage. The static error and normal entry points replace a null or empty
 * message with a placeholder and hand off to the shared logs instance. Its log method picks the
 * Logcat level and a line marker, then the synchronized file writer runs. delFile prunes that
 * folder down to the current day's file.
 */
package com.sydefen.wyip.CrashLog;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logs
{
    /**
     * Static formatter for the timestamp on each line. SimpleDateFormat is not thread-safe; its
     * uses are serialized because writeLogToFile is synchronized and every write in this class
     * goes through the static logs instance.
     */
    private static final SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final Logs logs = new Logs();
    private final Boolean LOG_WRITE_TO_FILE = true;
    private final String LOG_PATH_SDCARD_DIR = Environment.getExternalStorageDirectory().getPath() + "/WY_Log";

    private final String MYLOGFILEName = "WY_Log.txt"; //日志文件名

    /**
     * Day stamp put in front of the file name, so a new file starts each calendar day and delFile
     * can recognise the current one.
     */
    private final SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");
    public static void error(String tag, String msg) {
        if (msg == null || msg.equals("")) {
            msg = "空数据";
        }
        logs.log(tag, msg, 'e');
    }

    public static void normal(String tag, String msg) {
        if (msg == null || msg.equals("")) {
            msg = "空数据";
        }
        logs.log(tag, msg, 'w');
    }

    private void log(String tag, String msg, char level)
    {
        // This flag gates the Logcat output as well as the file write.
        if(!LOG_WRITE_TO_FILE)
        {
            return;
        }

        if ('e' == level)
        {
            Log.e(tag, msg);
        }
        else if ('w' == level)
        {
            Log.w(tag, msg);
        }
        else if ('d' == level)
        {
            Log.d(tag, msg);
        }
        else if ('i' == level)
        {
            Log.i(tag, msg);
        }
        else
        {
            Log.v(tag, msg);
        }

        // Only level 'e' gets the error marker; 'w' and every other level share the dotted marker.
        if(String.valueOf(level).equals("e")) {
            this.writeLogToFile("--error--", tag, msg);
        } else {
            this.writeLogToFile(".........", tag, msg);
        }

    }



    private synchronized void writeLogToFile(String mylogtype, String tag, String text)
    {
        try {
            // 日志输出格式
            String needWriteMessage = myLogSdf.format(new Date()) + "    " + mylogtype + "    " + tag + "    " + text;

            File dirFile = new File(LOG_PATH_SDCARD_DIR);
            if(!dirFile.exists())
            {
                dirFile.mkdirs();
            }

            File file = new File(dirFile.toString(),  logfile.format(new Date()) + MYLOGFILEName);
            if(!file.exists())
            {
                try
                {
                    // A failure here is ignored; the appending FileWriter below creates the file
                    // itself if it is still missing.
                    file.createNewFile();
                }
                catch(Exception e)
                {
                    e.getMessage();
                }

            }

            // 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            try (FileWriter filerWriter = new FileWriter(file, true);
                 BufferedWriter bufWriter = new BufferedWriter(filerWriter)) {
                // Each line is the timestamp, marker, tag and message separated by four spaces,
                // ended by the platform line break.
                bufWriter.write(needWriteMessage);
                bufWriter.newLine();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delFile() {

        try {
            File baseFile = new File(LOG_PATH_SDCARD_DIR);
            // listFiles returns null when the folder is missing, and the exception from the loop
            // is absorbed by the empty catch below.
            File[] files = baseFile.listFiles();
            Boolean isdelete;
            String fName = logfile.format(new Date()) + MYLOGFILEName;
            for (File file : files) {
                if (file.isFile()) {
                    String filename = file.getName();
                    // Every plain file whose name differs from today's log name is removed,
                    // whatever that name is.
                    isdelete = !filename.equals(fName);
                    if(isdelete) {
                        // This record is appended to today's file, which the name test keeps.
                        Logs.normal("删除日志", file.getName());
                        File delfile = new File(LOG_PATH_SDCARD_DIR,file.getName());
                        delfile.delete();
                    }
                }
            }
        } catch (Exception e) {

        }

    }
}
