/*
 * Holds four mutable Point corners, ordered top-left, top-right, bottom-right, bottom-left as the
 * four-point constructor takes them, and can be written to and read from a Parcel. The
 * constructors, clone and setCorners each build their own Point objects and copy coordinates into
 * them, so source Points are never kept. equals compares the corners position by position.
 */
package app.scanning;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The quadrilateral variant with exactly four corners
 */
public class ScanQuadrilateral implements Parcelable, Cloneable {
	public static final int CORNER_COUNT = 4;

	/**
	 * Corners of the quadrilateral
	 */
	public Point[] corners;

	/**
	 * Sets each corner to (0, 0) in place and keeps the same Point objects.
	 */
	public void reset() {
		for (int i = 0; i < CORNER_COUNT; i++) {
			corners[i].set(0, 0);
		}
	}

	public ScanQuadrilateral() {
		// initialize default values
		corners = new Point[CORNER_COUNT];
		corners[0] = new Point();
		corners[1] = new Point();
		corners[2] = new Point();
		corners[3] = new Point();
	}

	public ScanQuadrilateral(final Point tl, final Point tr,
	                         final Point br, final Point bl) {
		corners = new Point[CORNER_COUNT];
		corners[0] = new Point();
		corners[1] = new Point();
		corners[2] = new Point();
		corners[3] = new Point();

		// Argument order fixes the index: tl goes to 0, tr to 1, br to 2 and bl to 3.
		corners[0].set(tl.x, tl.y);
		corners[1].set(tr.x, tr.y);
		corners[2].set(br.x, br.y);
		corners[3].set(bl.x, bl.y);
	}

	/**
	 * Copy of the quadrilateral
	 */
	public ScanQuadrilateral(final ScanQuadrilateral quadrilateral) {
		corners = new Point[CORNER_COUNT];
		corners[0] = new Point();
		corners[1] = new Point();
		corners[2] = new Point();
		corners[3] = new Point();
		// This copies coordinates from the source, so later changes to either quadrilateral don't
		// affect the other.
		setCorners(quadrilateral.corners);
	}

	/**
	 * Initialize corners with a copy of points array
	 *
	 * @throws IllegalArgumentException if Point[].length != {@link #CORNER_COUNT}
	 */
	public ScanQuadrilateral(final Point[] points) {
		corners = new Point[CORNER_COUNT];
		corners[0] = new Point();
		corners[1] = new Point();
		corners[2] = new Point();
		corners[3] = new Point();
		// The corners are allocated first because setCorners writes into the existing Points and
		// does not replace them.
		setCorners(points);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int i) {
		// Writes eight ints, x then y for corners 0 through 3. The Parcel constructor reads them
		// in the same order, so both must change together.
		for (int j = 0; j < CORNER_COUNT; ++j) {
			parcel.writeInt(corners[j].x);
			parcel.writeInt(corners[j].y);
		}
	}

	public ScanQuadrilateral(final Parcel parcel) {
		corners = new Point[CORNER_COUNT];
		corners[0] = new Point();
		corners[1] = new Point();
		corners[2] = new Point();
		corners[3] = new Point();

		// The read order must match writeToParcel exactly, or x and y values get swapped between
		// corners.
		for (int j = 0; j < corners.length; ++j) {
			corners[j].x = parcel.readInt();
			corners[j].y = parcel.readInt();
		}
	}

	public static final Creator<ScanQuadrilateral> CREATOR = new Creator() {
		@Override
		public ScanQuadrilateral createFromParcel(final Parcel in) {
			return new ScanQuadrilateral(in);
		}

		@Override
		public ScanQuadrilateral[] newArray(final int i) {
			return new ScanQuadrilateral[i];
		}
	};

	@Override
	public ScanQuadrilateral clone() {
		try {
			// super.clone() is shallow, so the copy would share this corners array. Giving it
			// fresh Points before setCorners keeps the two independent.
			final ScanQuadrilateral dup = (ScanQuadrilateral) super.clone();
			if (dup != null) {
				dup.corners = new Point[] {new Point(), new Point(), new Point(), new Point()};
				dup.setCorners(corners);
			}
			return dup;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public static ScanQuadrilateral copyOrNull(final ScanQuadrilateral value) {
		// A null input returns null. Any other input goes through the copy constructor.
		return null != value ? new ScanQuadrilateral(value) : null;
	}

	/**
	 * Copy the corner coordinates of another quadrilateral q
	 */
	public void copyFrom(final ScanQuadrilateral q) {
		setCorners(q.corners);
	}

	@Override
	public boolean equals(Object o) {
		if (null == o) {
			return false;
		} else if (this == o) {
			return true;
		} else if (!(o instanceof ScanQuadrilateral)) {
			return false;
		} else {
			final ScanQuadrilateral rhs = (ScanQuadrilateral) o;
			for (int c = 0; c < CORNER_COUNT; ++c) {
				// Point.equals compares x and y, so the same four points in a different order are
				// not equal: (0,0),(1,0),(1,1),(0,1) is not equal to (1,0),(1,1),(0,1),(0,0).
				if (!corners[c].equals(rhs.corners[c])) {
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Copy the coordinates of the given points into the corners
	 */
	public void setCorners(final Point[] newCorners) {
		// The length is checked before any write, so an array of three points throws and leaves
		// the corners unchanged.
		if (newCorners.length != CORNER_COUNT) {
			throw new IllegalArgumentException("Corners array must be " + CORNER_COUNT + " length");
		}
		else {
			for (int c = 0; c < CORNER_COUNT; ++c) {
				corners[c].x = newCorners[c].x;
				corners[c].y = newCorners[c].y;
			}
		}
	}
}
