/*
 * Builds file metadata from a JSON object that describes a converted PDF and its thumbnail. It
 * fills inherited FileInfo fields plus its own sizes, URLs and timestamp. A null object, like the
 * no-argument constructor, leaves every field at its default.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PdfFileInfo extends FileInfo {
	private int fileSize;
	private String fileUrl;
	private String pdfUrl;
	private int thumbnailFileSize;
	private String thumbnailUrl;
	private int timestamp;

	public PdfFileInfo(JSONObject jSONObject) throws JSONException {
		super();
		if (jSONObject != null) {
			// Keys map to setters exactly as written, not by matching names. pdfFileName fills the
			// download URL, fileName the MIME type, fileCode the file id, fileId the path, and
			// topic the file name. Missing keys yield "" or 0.
			setDownloadUrl(jSONObject.optString("pdfFileName", ""));
			setMimeType(jSONObject.optString("fileName", ""));
			setFileId(jSONObject.optString("fileCode", ""));
			setFilePath(jSONObject.optString("fileId", ""));
			setFileSize(jSONObject.optInt("fileSize", 0));
			setSourceUrl(jSONObject.optString("pdfFileId", ""));
			setSizeBytes(jSONObject.optInt("pdfFileSize", 0));
			setThumbnailPath(jSONObject.optString("thumbnailFileId", ""));
			setHash(jSONObject.optString("thumbnailFileName", ""));
			setThumbnailFileSize(jSONObject.optInt("thumbnailFileSize", 0));
			setTimestamp(jSONObject.optInt("timestamp", 0));
			setFileName(jSONObject.optString("topic", ""));
			setFileUrl(jSONObject.optString("fileUrl", ""));
			setThumbnailUrl(jSONObject.optString("thumbnailUrl", ""));
			setPdfUrl(jSONObject.optString("pdfUrl", ""));
		}
	}

	public String getPdfUrl() {
		return this.pdfUrl;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

	public void setThumbnailFileSize(int thumbnailFileSize) {
		this.thumbnailFileSize = thumbnailFileSize;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public PdfFileInfo() {
	}
}
