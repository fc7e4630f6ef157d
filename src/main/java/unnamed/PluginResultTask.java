/*
 * Runs one of several deferred jobs chosen by caseId, using the context and arguments fixed at
 * construction, and invoke returns that job's result. Case 0 reports a photo's format, size and
 * EXIF orientation. Case 1 decodes a photo, applies its EXIF orientation, shrinks it to a maximum
 * long edge and returns PNG bytes. Case 2 maps a quadrilateral of an already normalized image onto
 * a square with a perspective transform. Any other id returns the location of a preferences
 * datastore file. Bad arguments are passed to ErrorReporter and yield null, and checked exceptions
 * are rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;

import net.sytedor.app.MainActivity;

public final class PluginResultTask implements Function0 {
	public final int caseId;
	public final Context context;
	public final Object arguments;

	public PluginResultTask(final Context ctx, final Object args, final int id) {
		caseId = id;
		context = ctx;
		arguments = args;
	}

	@Override
	public final Object invoke() {
		try {
			switch (caseId) {
				case 0: {
					File photoFile;
					// Cases 0 to 2 need context to be a MainActivity and arguments to be a
					// MethodCallData; otherwise the cast throws ClassCastException.
					MainActivity activity = (MainActivity) context;
					MethodCallData argument = (MethodCallData) arguments;
					photoFile = activity.validatePhotoFile((String) (argument.argument("path")));
					ImageInfo imageInfo = MainActivity.readImageInfo(photoFile);
					Integer i = Integer.valueOf(MainActivity.readExifOrientation(photoFile));
					return MapUtils.mapOf(new NamedValue[]{new NamedValue("format", imageInfo.format), new NamedValue("width", imageInfo.width), new NamedValue("height", imageInfo.height), new NamedValue("orientation", i)});
				}
				case 1: {
					MainActivity activity = (MainActivity) context;
					MethodCallData argument = (MethodCallData) arguments;
					String path = (String) argument.argument("path");
					Number maxEdgeArg = (Number) argument.argument("maximumLongEdge");
					// Numeric arguments accept any Number and are truncated to int, so 1500.9
					// becomes 1500. A missing argument stays null.
					Integer maxEdge = maxEdgeArg != null ? Integer.valueOf(maxEdgeArg.intValue()) : null;
					Number orientationArg = (Number) argument.argument("orientation");
					Integer orientation = orientationArg != null ? Integer.valueOf(orientationArg.intValue()) : null;
					// The path is resolved before the other arguments are checked, so
					// validatePhotoFile runs even for calls that are rejected later.
					File photoFile = activity.validatePhotoFile(path);
					if (maxEdge == null) {
						ErrorReporter.invalidArgument("maximumLongEdge is required");
						return null;
					}
					int maxLongEdge = maxEdge;
					// Accepted range is 1 to 8192 inclusive.
					if (!(1 <= maxLongEdge && maxLongEdge < 8193)) {
						ErrorReporter.invalidArgument("maximumLongEdge is invalid");
						return null;
					}
					int exifOrientation = MainActivity.readExifOrientation(photoFile);
					// The caller must send the orientation it saw earlier, such as the value case
					// 0 returned. A missing or different value rejects the call, so the photo
					// cannot change orientation between the two calls.
					if (orientation == null || orientation.intValue() != exifOrientation) {
						ErrorReporter.invalidArgument("orientation changed");
						return null;
					}
					ImageInfo imageInfo = MainActivity.readImageInfo(photoFile);
					int sampleSize = 1;
					// Doubles the decode sample size while halving the long side again would still
					// reach maxLongEdge. For example, 3000x2000 with a limit of 1000 gives
					// 3000/2=1500, so the size becomes 2. Then 3000/4=750 is below the limit, so
					// it stops at 2 and decodes about 1500x1000. The decoded long edge never falls
					// below the limit, which leaves the exact resize to the later scaling step.
					while (Math.max(imageInfo.width, imageInfo.height) / (sampleSize * 2) >= maxLongEdge) {
						sampleSize *= 2;
					}
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = sampleSize;
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
					if (bitmap == null) {
						ErrorReporter.invalidArgument("image decode failed");
						return null;
					}
					// EXIF values 2 to 8 become a mirror, a rotation, or a rotation followed by a
					// horizontal mirror. Value 1 skips this block, and any other value leaves the
					// matrix as identity.
					if (exifOrientation != 1) {
						Matrix matrix = new Matrix();
						switch (exifOrientation) {
							case 2:
								matrix.setScale(-1.0f, 1.0f);
								break;
							case 3:
								matrix.setRotate(180.0f);
								break;
							case 4:
								matrix.setRotate(180.0f);
								matrix.postScale(-1.0f, 1.0f);
								break;
							case 5:
								matrix.setRotate(90.0f);
								matrix.postScale(-1.0f, 1.0f);
								break;
							case 6:
								matrix.setRotate(90.0f);
								break;
							case 7:
								matrix.setRotate(-90.0f);
								matrix.postScale(-1.0f, 1.0f);
								break;
							case 8:
								matrix.setRotate(-90.0f);
								break;
						}
						// createBitmap can return the same object as its source, so the old bitmap
						// is recycled only when a new one was produced.
						Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
						rotated.getClass();
						if (rotated != bitmap) {
							bitmap.recycle();
						}
						bitmap = rotated;
					}
					int longEdge = Math.max(bitmap.getWidth(), bitmap.getHeight());
					if (longEdge > maxLongEdge) {
						// Scales both sides by the same ratio so the long edge equals maxLongEdge.
						// For example, 1500x1000 with a limit of 1000 gives d=0.667, which
						// produces 1000x667. Each side is clamped to at least 1 pixel.
						double d = maxLongEdge / (double) longEdge;
						int scaledWidth = (int) Math.round(bitmap.getWidth() * d);
						if (scaledWidth < 1) {
							scaledWidth = 1;
						}
						int scaledHeight = (int) Math.round(bitmap.getHeight() * d);
						Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight >= 1 ? scaledHeight : 1, true);
						scaled.getClass();
						if (scaled != bitmap) {
							bitmap.recycle();
						}
						bitmap = scaled;
					}
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					try {
						// PNG output at quality 100; an encode failure throws instead of being
						// reported through ErrorReporter.
						if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
							throw new IllegalStateException("image encode failed");
						}
						byte[] byteArray = stream.toByteArray();
						return MapUtils.mapOf(new NamedValue[]{new NamedValue("bytes", byteArray), new NamedValue("width", Integer.valueOf(bitmap.getWidth())), new NamedValue("height", Integer.valueOf(bitmap.getHeight())), new NamedValue("orientationNormalized", Boolean.TRUE)});
					} finally {
						// Runs on success and on failure, so the last bitmap is always recycled
						// once its bytes are copied out.
						bitmap.recycle();
						stream.close();
					}
				}
				case 2: {
					MainActivity activity = (MainActivity) context;
					MethodCallData argument = (MethodCallData) arguments;
					byte[] bytes = (byte[]) (argument.argument("bytes"));
					Number widthArg = (Number) argument.argument("width");
					Integer width = widthArg != null ? Integer.valueOf(widthArg.intValue()) : null;
					Number heightArg = (Number) argument.argument("height");
					Integer height = heightArg != null ? Integer.valueOf(heightArg.intValue()) : null;
					List quad = (List) argument.argument("quad");
					Number outputSizeArg = (Number) argument.argument("outputSize");
					Integer outputSize = outputSizeArg != null ? Integer.valueOf(outputSizeArg.intValue()) : null;
					if (bytes == null) {
						ErrorReporter.invalidArgument("bytes are required");
						return null;
					}
					// The byte array must be 1 to 20971520 bytes long. The later checks allow
					// width and height of 1 to 2048 each, and outputSize of 64 to 2048.
					if (!(1 <= bytes.length && bytes.length < 20971521)) {
						ErrorReporter.invalidArgument("photo bytes are invalid");
						return null;
					}
					if (width == null) {
						ErrorReporter.invalidArgument("width is required");
						return null;
					}
					if (height == null) {
						ErrorReporter.invalidArgument("height is required");
						return null;
					}
					if (1 <= width && width < 2049 && 1 <= height && height < 2049) {
						if (outputSize == null) {
							ErrorReporter.invalidArgument("outputSize is required");
							return null;
						}
						if (64 <= outputSize && outputSize < 2049) {
							Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
							if (decoded == null) {
								ErrorReporter.invalidArgument("normalized image decode failed");
							} else {
								try {
									// The decoded image must match the width and height the caller
									// sent, so the quad coordinates refer to the same pixel grid.
									// A mismatch throws rather than going through ErrorReporter.
									if (decoded.getWidth() != width || decoded.getHeight() != height) {
										throw new IllegalArgumentException("normalized image dimensions changed");
									}
									// setPolyToPoly reads four points from this array, that is
									// eight floats as x,y pairs.
									float[] sourceQuad = MainActivity.validateQuad(quad, width, height);
									int size = outputSize;
									// Target corners run top-left, top-right, bottom-right,
									// bottom-left of the square, with the far corner at size-1.
									// For example, size 512 ends at (511,511). Points are paired
									// by index, so the source quad must list its corners in the
									// same order.
									float[] targetQuad = {0.0f, 0.0f, size - 1, 0.0f, size - 1, size - 1, 0.0f, size - 1};
									Matrix transform = new Matrix();
									// setPolyToPoly returns false when no transform maps the given
									// points, such as a degenerate quad.
									if (!transform.setPolyToPoly(sourceQuad, 0, targetQuad, 0, 4)) {
										throw new IllegalStateException("perspective transform is invalid");
									}
									Bitmap rectified = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
									rectified.getClass();
									ByteArrayOutputStream stream = new ByteArrayOutputStream();
									try {
										new Canvas(rectified).drawBitmap(decoded, transform, new Paint(3));
										if (!rectified.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
											throw new IllegalStateException("rectified image encode failed");
										}
										byte[] byteArray = stream.toByteArray();
										NamedValue bytesPair = new NamedValue("bytes", byteArray);
										Integer sizeValue = Integer.valueOf(size);
										return MapUtils.mapOf(new NamedValue[]{bytesPair, new NamedValue("width", sizeValue), new NamedValue("height", Integer.valueOf(size))});
									} finally {
										// The inner finally frees the output bitmap, and the outer
										// one then frees the decoded source, on both success and
										// failure.
										rectified.recycle();
										stream.close();
									}
								} finally {
									decoded.recycle();
								}
							}
							// Reached only after a failed decode has been reported.
							return null;
						}
						ErrorReporter.invalidArgument("outputSize is invalid");
						return null;
					}
					ErrorReporter.invalidArgument("photo dimensions are invalid");
					return null;
				}
				default: {
					((SharedPreferencesOptions) arguments).getClass();
					// Resolves to filesDir/datastore/FlutterSharedPreferences.preferences_pb. The
					// arguments are cast and dereferenced first, so a null or wrong-typed argument
					// throws.
					String name = "FlutterSharedPreferences".concat(".preferences_pb");
					return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name));
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to the erased T lets a checked Throwable escape without a throws
		// clause. The RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
