/*
 * Writes a MetaImage to the path set by setOutputPath in the chosen Bitmap.CompressFormat and
 * quality, then returns that path. setOutputPath must be called before write. configure can change
 * the quality to a value from 1 to 100. close clears the path.
 */
package app.scanning;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.alvizo.imagesdk.ImageWriterException;
import com.alvizo.imagesdk.MetaImage;

import java.io.File;
import java.io.IOException;

public final class JpegImageWriter extends ImageWriter {
	public final Application application;
	public final Bitmap.CompressFormat format;
	public int quality = 100;
	public String outputPath;

	public JpegImageWriter(final LicenseConfig config, final int format) {
		super(config);
		this.application = config.applicationRef.get();
		// The int indexes Bitmap.CompressFormat.values(), so its meaning follows that enum's
		// declaration order. An index outside that range throws ArrayIndexOutOfBoundsException.
		this.format = Bitmap.CompressFormat.values()[format];
	}

	@Override
	public final void configure(Bundle configuration) throws ImageWriterException {
		// A missing "config-compression" key keeps the current quality. A value of 0 or 101 throws
		// and leaves quality unchanged.
		int quality = configuration.getInt("config-compression", this.quality);
		if (quality <= 0 || quality > 100) {
			throw new ImageWriterException("Invalid JPEG compression value " + quality);
		} else {
			this.quality = quality;
		}
	}

	@Override
	public final String write(final MetaImage image) throws ImageWriterException {
		final String path = outputPath;
		try	{
			image.write(new File(path), format, quality, application);
			return path;
		} catch (IOException e) {
			// The IOException is kept as the cause so callers can see why the write failed.
			throw new ImageWriterException("Cannot write image " + path, e);
		}
	}

	@Override
	public final void setOutputPath(final String path) {
		outputPath = path;
	}

	@Override
	public final void close() {
		outputPath = null;
	}
}
