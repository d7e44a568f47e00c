/*
 * Uploads form fields and files as one multipart/form-data body over HttpURLConnection, on
 * whatever thread runs this task. run() collects all text fields in a buffer and opens the output
 * stream. It writes that buffer, then streams each file that exists as an image_file[] part, and
 * closes the body with the final boundary before reading the status. params supplies field names
 * and values and filePaths supplies file paths; neither is changed. Each IOException is printed
 * and dropped, and no response or error reaches the caller.
 */
package com.branomex.upifa.supplier.dal;

import android.net.Uri;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A background task that uploads multipart form data. */
final class MultipartUploadTask implements Runnable {
    private final String method;
    private final String url;
    private final Map   params;

    private final List  filePaths;

    MultipartUploadTask(String url, String method, Map params, List filePaths) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.filePaths = filePaths;
    }

    @Override
    public final void run() {
        try {
            String twoHyphens = "--";
            String lineEnd = "\r\n";
            String charset = "UTF-8";
            StringBuilder builder = new StringBuilder();

            String MULTIPART_FORM_DATA = "multipart/form-data";
            // A random UUID boundary is very unlikely to appear inside a field value or file
            // bytes, where it would cut a part short.
            String BOUNDARY = UUID.randomUUID().toString();
            URL uri = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) uri
                    .openConnection();
            connection.setReadTimeout(5 * 1000);
            connection.setDoInput(true);// 允许输入流
            connection.setDoOutput(true);// 允许输出流
            connection.setUseCaches(false);// 不允许使用缓存
            connection.setRequestMethod(method);
            connection.setRequestProperty("connection", "keep-alive");
            connection.setRequestProperty("Charsert", charset);
            connection.setRequestProperty("Content-Type", MULTIPART_FORM_DATA
                    + ";boundary=" + BOUNDARY);

            // Each key and value must be a String. Any other type throws ClassCastException, which
            // leaves run because only IOException is caught.
            for (Object object : params.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                String name = (String) entry.getKey();
                String value = (String) entry.getValue();

                CommonHelper.addFormField(BOUNDARY, twoHyphens, lineEnd, charset, builder, name, value);
            }

            // Opening the output stream connects, so every request property above has to be set
            // before this point.
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            dos.write(builder.toString().getBytes());

            if (filePaths != null) {
                for (int i = 0; i < filePaths.size(); i++) {// 多文件上传
                    File file = new File((String) filePaths.get(i));

                    // A path with no file behind it is skipped without a part or an error.
                    if (file.exists()) {
                        StringBuilder filesb = new StringBuilder();
                        // The filename is the whole path passed through Uri.encode, so /sdcard/a
                        // b.jpg is sent as %2Fsdcard%2Fa%20b.jpg.
                        filesb.append("Content-Disposition: form-data; ")
                                .append("name=\"").append("image_file[]")
                                .append("\"; filename=\"")
                                .append(Uri.encode((String) filePaths.get(i)))
                                .append("\"").append(lineEnd);

                        filesb.append(
                                new StringBuilder()
                                        .append("Content-Type: application/octet-stream; charset=")
                                        .append(charset).append(lineEnd)
                                        .toString()).append(lineEnd);
                        // Each part opens with --boundary and a line end, then its headers and an
                        // empty line. That is why filesb ends with two line ends.
                        dos.write((twoHyphens + BOUNDARY + lineEnd + filesb
                                .toString()).getBytes());

                        InputStream is = new FileInputStream(file);
                        byte[] bytes = new byte[1024];
                        int length = -1;
                        // Copies the file 1024 bytes at a time and writes only the count actually
                        // read, so a short last chunk adds no extra bytes.
                        while ((length = is.read(bytes)) != -1) {
                            dos.write(bytes, 0, length);
                        }
                        is.close();
                        // This line end separates the file bytes from the next boundary line.
                        dos.write(lineEnd.getBytes());
                    }
                }
            }

            // The closing boundary carries a trailing -- to mark the end of the whole body.
            byte[] end_data = (twoHyphens + BOUNDARY + twoHyphens + lineEnd).getBytes();
            dos.write(end_data);
            dos.flush();

            int code = connection.getResponseCode();
            // For a status of 400 or above, getInputStream throws, and control goes straight to
            // the catch block.
            InputStream responseStream = connection.getInputStream();

            if (code == HttpURLConnection.HTTP_OK) {
                StringBuilder responseValue = new StringBuilder();
                int data = -1;
                // Reads the body one byte at a time and appends each byte as a single char.
                while ((data = responseStream.read()) != -1) {
                    responseValue.append((char) data);
                }
            }

            dos.close();
            connection.disconnect();

            responseStream.toString();
            return;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
