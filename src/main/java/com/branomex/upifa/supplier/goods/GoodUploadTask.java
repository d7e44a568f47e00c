/*
 * Sends a new good to the Goods_Insert endpoint as one multipart/form-data POST, and posts every
 * UI change back through runOnUiThread. GoodNewActivity.appendFormField writes the text fields
 * into one buffer. Each existing image file then goes out as an image_file[] part, followed by the
 * closing boundary. An HTTP 200 body goes to GoodUploadResultHandler and any other status to
 * ShowUploadErrorTask. HideWaitingTask is posted last in every case.
 */
package com.branomex.upifa.supplier.goods;

import android.net.Uri;

import com.branomex.upifa.supplier.dal.ApiManager.Api;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.util.Util;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

final class GoodUploadTask implements Runnable {
	private final String goodsName;
	private final String categoryId;
	private final String group;
	private final String price;
	private final List imagePaths;
	
	GoodUploadTask(GoodNewActivity activity, String goodsName, String categoryId, String group, 
			String price, List imagePaths) {
		this.activity = activity;
		this.goodsName = goodsName;
		this.categoryId = categoryId;
		this.group = group;
		this.price = price;
		this.imagePaths = imagePaths;
	}
	
	@Override
	public void run() {
		try {
			// 首先组拼文本类型的参数
			String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
			String PREFIX = "--", LINE_END = "\r\n";
			String CONTENT_TYPE = "multipart/form-data"; // 内容类型
			URL url = new URL(Api.Goods_Insert); // 服务器地址
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(5 * 1000); // 读取超时时间
			conn.setDoInput(true); // 允许输入
			conn.setDoOutput(true); // 允许输出
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("Charsert", "UTF-8");
			conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary="
					+ BOUNDARY);
			StringBuilder sb = new StringBuilder();

			// 上传的表单参数部分

			activity.appendFormField(BOUNDARY, PREFIX, LINE_END, "UTF-8", sb, "goods_name", Uri.encode(goodsName));
			activity.appendFormField(BOUNDARY, PREFIX, LINE_END, "UTF-8", sb, "category_id", categoryId);
			activity.appendFormField(BOUNDARY, PREFIX, LINE_END, "UTF-8", sb, "group", group);
			activity.appendFormField(BOUNDARY, PREFIX, LINE_END, "UTF-8", sb, "price", price);
			// The token travels in the form body, not in a header, and getCurrentUser must return
			// a user here.
			activity.appendFormField(BOUNDARY, PREFIX, LINE_END, "UTF-8", sb, "token", User.getCurrentUser().token);

			DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
			// The text parts are written with the platform default charset, not the "UTF-8" passed
			// to appendFormField.
			outStream.write(sb.toString().getBytes());
			// 上传的文件部分

			if (imagePaths != null) {
				for (int i = 0; i < imagePaths.size(); i++) {
					File file = new File((String)imagePaths.get(i));
					// Paths whose file no longer exists are skipped without notice, so the server
					// may receive fewer images than there are paths.
					if (file.exists() == false) {
						continue;
					}
					StringBuilder split = new StringBuilder();
					// Each part is --BOUNDARY and CRLF, then these headers, a blank line, the raw
					// file bytes and a closing CRLF. The filename is the percent-encoded full
					// path.
					split.append("Content-Disposition: form-data; name=\"image_file[]\"; filename=\""
							+ Uri.encode((String)imagePaths.get(i)) + "\"" + LINE_END);
					split.append("Content-Type: application/octet-stream; charset="
							+ "UTF-8" + LINE_END);
					split.append(LINE_END);
					outStream.write((PREFIX + BOUNDARY + LINE_END + split.toString()).getBytes());
					InputStream is = new FileInputStream(file);
					byte[] buffer = new byte[1024];
					int len = 0;
					// Copies in 1024-byte chunks. len is the count actually read, so a final
					// partial chunk is written exactly.
					while ((len = is.read(buffer)) != -1) {
						outStream.write(buffer, 0, len);
					}
					is.close();
					outStream.write(LINE_END.getBytes());
				}
			}

			// 请求结束标志

			String end_data = PREFIX + BOUNDARY + PREFIX + LINE_END;
			// The terminator --BOUNDARY-- followed by CRLF marks the end of the multipart body,
			// which is incomplete without it.
			outStream.write(end_data.getBytes());
			outStream.flush();
			// 得到响应码

			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				int ch;
				StringBuilder strRe = new StringBuilder();
				// Reads the body one byte at a time into strRe, which GoodUploadResultHandler
				// later parses as JSON.
				while ((ch = in.read()) != -1) {
					strRe.append((char) ch);
				}
				Util.LogE("Response", "Response:" + strRe.toString());
				activity.runOnUiThread(new GoodUploadResultHandler(this, strRe));
			} else {
				activity.runOnUiThread(new ShowUploadErrorTask(this));
			}
			outStream.close();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// This call sits outside the try, so the waiting indicator is hidden after success, after
		// a non-200 status and after an IOException alike.
		activity.runOnUiThread(new HideWaitingTask(this));
	}

	final GoodNewActivity activity;
}
