package com.draradex.noms.websocket.helpers;

import com.draradex.core.helpers.FileHelper;
import com.draradex.core.security.Passwords;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The links of /server/download, by which a desktop client fetches a file of the server:
 * /server/download/{timestamp}/{token}/{relative path}::{file name}. The relative path is the
 * file's path below the data folder ("/" separators), signed by the token; the file name, which
 * may be left out with its "::", is the name the file is saved under.
 */
public final class ServerHelpers {

	public static final String NAME_SEPARATOR = "::";

	private ServerHelpers() {
	}

	/** The parts of a download link's path after its token. */
	public static class FileUrlData {
		public String relativePath;
		public String fileName;
		/** True when the file name holds more than plain ASCII and needs encoding in the reply. */
		public boolean decoded;
	}

	public static FileUrlData getUrlRelativePathData(String relativePathWithName) {
		FileUrlData data = new FileUrlData();
		int separator = relativePathWithName.lastIndexOf(NAME_SEPARATOR);
		data.relativePath = separator < 0 ? relativePathWithName : relativePathWithName.substring(0, separator);
		data.fileName = separator < 0 ? new File(data.relativePath).getName()
				: relativePathWithName.substring(separator + NAME_SEPARATOR.length());
		if (data.fileName.isEmpty()) {
			data.fileName = new File(data.relativePath).getName();
		}
		data.decoded = !StandardCharsets.US_ASCII.newEncoder().canEncode(data.fileName);
		return data;
	}

	/**
	 * The signed download link (valid from now) of the file at fullPath, a file in the data folder,
	 * to be saved as fileName.
	 */
	public static String getDownloadLink(String fullPath, String fileName) {
		String relativePath = FileHelper.getRelativePath(fullPath).replace(File.separatorChar, '/');
		long now = System.currentTimeMillis();
		String token = Passwords.gettoken(now, Passwords.FilePath2Long(relativePath));
		return "/server/download/" + now + "/" + token + "/" + encode(relativePath) + NAME_SEPARATOR + encode(fileName);
	}

	private static String encode(String path) {
		return URLEncoder.encode(path, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/");
	}
}
