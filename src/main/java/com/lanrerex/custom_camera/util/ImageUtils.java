/*
 * Provides bitmap helpers for the camera flow: subsampled decoding, rotation, JPEG recompression
 * and saving to a folder on external storage. decodeSampledBitmap reads the bounds and picks a
 * sample size with calculateInSampleSize, then decodes. It then turns the result upright with
 * rotateAndRecycle, using the angle from readExifRotation. saveBitmap and saveBitmapWithQuality
 * write into imageDir, and scanMediaFile asks the media scanner to index a written file.
 */
package com.lanrerex.custom_camera.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Built once when the class loads: the external storage root, a slash, then the folder name.
	 */
	public static String imageDir = getImageDir() + "CameraImage";

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			// Takes the smaller rounded ratio, e.g. 4000x3000 against 1280x1280 gives round(2.34)
			// = 2 and round(3.13) = 3, so 2.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap compressToLimit(Bitmap bitmap) {
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		int quality = 80;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
		// The first pass repeats quality 80, and quality drops by 10 after each pass. Passes
		// therefore run at 80, 70, 60 and 50, stopping once the output is at most 100 KB by
		// integer division or quality reaches 40.
		while (os.toByteArray().length / 1024 > 100 && quality > 40) {
			os.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
			quality -= 10;
		}
		// The JPEG bytes are decoded back, so the caller gets a new bitmap that carries the
		// compression loss, not the bytes.
		return BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, null);
	}
	
	/**
	 * Rotate a bitmap
	 * 
	 * @param original
	 *            The bitmap to rotate
	 * @param angle
	 *            The angle
	 * @return The rotated bitmap
	 */
	public static Bitmap rotateAndRecycle(Bitmap original, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap rotated = null;
		try {
			rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), 
					original.getHeight(), matrix, true);
		} catch (OutOfMemoryError oome) {
		}
		// An out-of-memory failure leaves rotated null, and the unrotated original is returned
		// instead.
		if (rotated == null) { // use original
			rotated = original;
		}
		// createBitmap can hand back the source object itself, so recycling only when the two
		// differ keeps the returned bitmap usable.
		if (original != rotated) {
			original.recycle();
		}
		return rotated;
	}

	/**
	 * Load a bitmap and resize it down
	 * 
	 * @param fileName
	 *            The bitmap filename
	 * @return The bitmap
	 */
	public static Bitmap decodeSampledBitmap(String fileName) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, options);

		// Calculate desired size
		options.inSampleSize = calculateInSampleSize(options, 1280, 1280);

		// Load bitmap into memory
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);

		// Read exif orientation and rotate
		int orientation = readExifRotation(fileName);
		// The decoded bitmap is recycled inside unless it is the one returned, so only res stays
		// valid.
		Bitmap res = rotateAndRecycle(bitmap, orientation);
		return res;
	}
	
	

	/**
	 * @return sdcard的路径
	 */
	public static String getImageDir() {
		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		return sdcardPath + "/";
	}

	public static String saveBitmap(String filename, Bitmap bitmap) {
		return saveBitmapWithQuality(filename, bitmap, 80);
	}
	
	public static String saveBitmapWithQuality(String filename, Bitmap bitmap, int quality) {
		File filePath = new File(imageDir);
		// mkdir creates only the last folder, so the storage root must already exist.
		if (!filePath.exists())
			filePath.mkdir();
		File imageFile = new File(filePath, filename);
		if (imageFile.exists())
			imageFile.delete();
		try {
			imageFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		try {
			FileOutputStream fos = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// The path is returned only when creating, writing and closing the file all succeeded;
		// each caught failure returns null.
		return imageFile.getAbsolutePath();
	}

	public static void scanMediaFile(Context context, File file) {
		// The broadcast asks the media scanner to index the file so that it appears in galleries.
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		intent.setData(Uri.fromFile(file));
		context.sendBroadcast(intent);
	}

	/**
	 * Read exif orientation tag from the image file
	 * 
	 * @param fileName
	 *            The image file
	 * @return The orientation in degrees
	 */
	private static int readExifRotation(String fileName) {
		int orientation = 0;
		try {
			ExifInterface exif = new ExifInterface(fileName);
			int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// Only the three plain rotations map to degrees; normal, flipped or missing tags, and
			// unreadable files, leave 0.
			switch (exifOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				orientation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				orientation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				orientation = 270;
				break;
			}
		} catch (IOException io) {
			// Don't panic
			io.printStackTrace();
		}
		return orientation;
	}

	public static String newFileName() {
		// Two calls in the same millisecond return the same name, and saving under that name
		// replaces the earlier file.
		return System.currentTimeMillis() + ".jpg";
	}
}
