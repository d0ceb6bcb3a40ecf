/*
 * Downloads the update APK from Config.UPDATE_URL on a background thread into a fixed file in
 * external storage while a horizontal progress dialog shows the percentage, then opens the system
 * installer on that file. showDownloadDialog shows the dialog before starting the thread because
 * the thread writes progress to dialogInterface. Cancelling the dialog sets intercept and
 * interrupts the thread, and the read loop checks intercept before each read. From Android 7.0 the
 * file goes to the installer through a FileProvider content URI, and on earlier versions as a file
 * URI.
 */
package com.sydefen.wyip.Tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.sydefen.wyip.Data.Config;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {
    private Context mContext;
    /**
     * volatile because the cancel listener sets it on the UI thread while the download thread
     * reads it.
     */
    private volatile boolean intercept = false;
    /**
     * Percentage from 0 to 100.
     */
    private int progress = 0;     //当前进度
    /**
     * Both paths are fixed, so each download overwrites the same wyip.apk.
     */
    private static final String savePath = Environment.getExternalStorageDirectory().getPath() + "/WY_Update/";

    private static final String saveFileName = Environment.getExternalStorageDirectory().getPath() + "/WY_Update/wyip.apk";

    private MaterialDialog dialogInterface;
    private Thread downLoadThread;


    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * 显示 下载对话框
     */
    public void showDownloadDialog() {
        // The dialog must exist before the thread starts, since the download loop calls
        // dialogInterface directly.
        showHorizontalLoadingProgressDialog();
        downloadApk();
    }

    /**
     * 下载apk文件
     */
    public void downloadApk() {
        // Each call makes a new thread, and the field keeps only the latest one for the cancel
        // listener to interrupt.
        downLoadThread = new Thread(mDownApkRunnable);
        downLoadThread.start();
    }

    /**
     * 安装apk文件
     */
    private void installAPK() {
        // Returns silently when the download left no file.
        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }
        //通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //由于没有在Activity环境下启动Activity,设置下面的标签
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.sydefen.wyip.fileprovider", apkfile); //在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(intent);
    }

    /**
     * 水平进度条
     */
    private void showHorizontalLoadingProgressDialog() {
        // The progress maximum of 100 matches the percentage computed in the download loop.
        dialogInterface = new MaterialDialog.Builder(mContext)
                .title("最新版本号：" + Config.VERSION_NEW)
                .content("更新中...")
                .contentGravity(GravityEnum.CENTER)  //内容居中
                //进度条(无标签,最大计数,百分比显示)
                .progress(false, 100, false)
                .cancelListener(dialog -> {
                    intercept = true;  //下载循环读到它就停下，不再安装
                    if (downLoadThread != null) {
                        downLoadThread.interrupt();  //取消进度条后中断进程
                    }
                })
                .showListener(dialog -> dialogInterface = (MaterialDialog) dialog)
                .negativeText("取消")
                .show();
    }


    //网络请求放子任务
    private Runnable mDownApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(Config.UPDATE_URL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length.
                int length = conn.getContentLength();   //获得文件的长度
                InputStream is = conn.getInputStream();   //获得输入流
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdir();
                }

                //新版安装包存放地址
                File apkFile = new File(saveFileName);
                FileOutputStream fos = new FileOutputStream(apkFile);
                int count = 0;
                byte buf[] = new byte[1024];
                int progressCache = 0;
                // intercept is checked before each read, so a cancel takes effect at the next
                // 1024-byte chunk.
                while (!intercept) {
                    int numRead = is.read(buf);   //读取数据，返回读取个数
                    count += numRead;           //进度显示
                    // Float division keeps the fraction: 512000 of 1024000 bytes gives 0.5 * 100 =
                    // 50, while integer division would stay at 0 until the end.
                    progress = (int) (((float) count / length) * 100);

                    //更新进度
                    if (progressCache != progress) {
                        // Only pushes a change of percentage to the dialog, so a large file read
                        // in 1024-byte chunks updates it at most about 101 times.
                        progressCache = progress;
                        dialogInterface.setProgress(progress);
                    }

                    //下载完成
                    if (numRead <= 0) {
                      // read returns -1 at end of stream, so installation starts after every chunk
                      // has been written, and the loop then ends.
                      installAPK();
                        break;
                    }
                    fos.write(buf, 0, numRead);   //将读取的数据写入文件
                }
                //下载完成(取消)
                dialogInterface.dismiss();
                //关闭流
                fos.close();
                // Reached after both a finished and a cancelled download, after the dialog has
                // been dismissed.
                is.close();
            } catch (Exception e) {
                // Any failure closes the dialog and shows a toast through TipFailedMessage, which
                // rewrites timeout and connect errors into shorter messages.
                e.printStackTrace();
                dialogInterface.dismiss();
                BaseTool.TipFailedMessage("Toast", "更新失败", e.toString(), "更新失败：" + e.getMessage());
            }
        }

    };


}
