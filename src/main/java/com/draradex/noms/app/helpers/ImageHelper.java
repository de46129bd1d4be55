package com.draradex.noms.app.helpers;

import com.draradex.core.helpers.FileHelper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

import models.system.StoredFile;

/**
 * Images: which extensions are images, and the JPEG thumbnails of stored images.
 */
public final class ImageHelper {

	private static final Set<String> IMAGES = Set.of("jpg", "jpeg", "png", "gif", "bmp");

	private ImageHelper() {
	}

	/** True for the image types that can be read and thumbnailed (jpg, jpeg, png, gif, bmp). */
	public static boolean isImageFromExt(String ext) {
		return ext != null && IMAGES.contains(ext.toLowerCase(Locale.ROOT));
	}

	/** The longest side in pixels of a thumbnail of this size: small, medium or large. */
	private static int thumbnailPixels(String size) {
		switch (size == null ? "" : size) {
			case "large":
				return 600;
			case "medium":
				return 300;
			default:
				return 120;
		}
	}

	/**
	 * The JPEG thumbnail (size small, medium or large) of the stored image with this id (storedFile,
	 * when given, is that file already read). Thumbnails are made once and kept in the temporary
	 * folder. Throws an Exception when the file is missing or is not an image.
	 */
	public static File thumbnailStoredFile(long fileid, String size, StoredFile storedFile) throws Exception {
		StoredFile file = storedFile != null ? storedFile : StoredFile.getbyid(fileid);
		if (file == null || file.isDeleted()) {
			throw new Exception("File not found!");
		}
		if (!isImageFromExt(file.getExt())) {
			throw new Exception("The file '" + file.getFileName() + "' is not an image!");
		}
		int pixels = thumbnailPixels(size);
		String dir = FileHelper.combine(FileHelper.getTempDir(), "thumbnails");
		File thumbnail = new File(dir, file.getId() + "-" + pixels + ".jpg");
		File source = new File(file.getFileFullPath());
		if (thumbnail.isFile() && thumbnail.lastModified() >= source.lastModified()) {
			return thumbnail;
		}
		FileHelper.createDir(dir);
		writeThumbnail(source, thumbnail, pixels);
		return thumbnail;
	}

	/** Scales source down (never up) to fit pixels x pixels and writes it as a JPEG. */
	private static void writeThumbnail(File source, File target, int pixels) throws IOException {
		BufferedImage image = ImageIO.read(source);
		if (image == null) {
			throw new IOException("The file '" + source.getName() + "' can't be read as an image!");
		}
		double scale = Math.min(1.0, (double) pixels / Math.max(image.getWidth(), image.getHeight()));
		int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
		int height = Math.max(1, (int) Math.round(image.getHeight() * scale));
		BufferedImage thumb = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = thumb.createGraphics();
		try {
			graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			graphics.drawImage(image, 0, 0, width, height, Color.WHITE, null);
		} finally {
			graphics.dispose();
		}
		if (!ImageIO.write(thumb, "jpg", target)) {
			throw new IOException("No JPEG writer for " + target);
		}
	}
}
