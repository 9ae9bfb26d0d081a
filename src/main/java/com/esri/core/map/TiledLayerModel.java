/*
 * Restricts a layer view to the levels listed in tileInfo.h, whose entries give, through a() and
 * b(), the values stored as level and resolution. The two updateLOD overloads pick a level either
 * by number or by nearest resolution, and they set level, resolution and lodScale. getTileIndices
 * and toGrid then use these to turn the view and full extents into row and column ranges. Zoom,
 * setExtent and setResolution route through updateLOD before the base class moves the extent.
 */
package com.esri.core.map;

import com.esri.core.a.d.e;
import com.esri.core.a.d.m;
import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.SpatialReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TiledLayerModel extends LayerModel {
	private static final long serialVersionUID = 1L;

	private final m tileInfo;

	private int maxLod = Integer.MIN_VALUE;
	private int minLod = Integer.MAX_VALUE;
	private int level = -1;
	private double lodScale = 1;

	private final ArrayList<Double> resolutions = new ArrayList<Double>();

	public TiledLayerModel(SpatialReference sr, Envelope initialExtent,
			m tileLayerInfo) {
		super(sr, initialExtent);
		this.tileInfo = tileLayerInfo;

		// tileInfo is stored before this check, and the base constructor has already run.
		if (tileLayerInfo == null) {
			throw new UnsupportedOperationException(
					"TileLayer with no tile info.");
		}

		// Records the lowest and highest level numbers, and the resolutions in list order.
		for (e ls : tileLayerInfo.h) {
			maxLod = Math.max(maxLod, ls.a());
			minLod = Math.min(minLod, ls.a());
			resolutions.add(ls.b());
		}

		// level is still -1, so the middle entry is chosen by default: with five entries, index 2.
		updateLOD(level);
	}

	@Override
	public void setExtent(Point centerPt, double res, int viewWidth,
			int viewHeight, SpatialReference sr) {

		// NaN keeps the current resolution but still snaps it; the base class then receives the
		// snapped value.
		updateLOD(Double.isNaN(res) ? resolution : res);

		super.setExtent(centerPt, resolution, viewWidth, viewHeight, sr);
	}

	public TiledLayerModel.TileGrid toGrid() {

		TileGrid grid = null;
		int minX;
		int maxX;
		int minY;
		int maxY;
		// A null result from either call, such as when fullExtent is null, makes toGrid return
		// null.
		int[][] tilesIndexes = getTileIndices(extent);
		int[][] fullIndexes = getTileIndices(fullExtent);

		if (tilesIndexes != null && fullIndexes != null) {

			// minX/maxX hold row indices and minY/maxY column indices, clamped to the full
			// extent's range, matching TileGrid's startRow, startCol order.
			if (tilesIndexes[0][0] < fullIndexes[0][0]) {
				minX = fullIndexes[0][0];
			} else {
				minX = tilesIndexes[0][0];
			}

			if (tilesIndexes[0][1] < fullIndexes[0][1]) {
				minY = fullIndexes[0][1];
			} else {
				minY = tilesIndexes[0][1];
			}

			if (tilesIndexes[1][0] > fullIndexes[1][0]) {
				maxX = fullIndexes[1][0];
			} else {
				maxX = tilesIndexes[1][0];
			}

			if (tilesIndexes[1][1] > fullIndexes[1][1]) {
				maxY = fullIndexes[1][1];
			} else {
				maxY = tilesIndexes[1][1];
			}

			// An empty range collapses to one index: view columns 10..12 against full 0..5 become
			// 5..5, and view 0..1 against full 3..5 become 3..3.
			if (minY > maxY) {
				if (minY != fullIndexes[0][1]) {
					minY = maxY;
				}
				maxY = minY;
			}

			if (minX > maxX) {
				if (minX != fullIndexes[0][0]) {
					minX = maxX;
				}
				maxX = minX;
			}

			// Tile size in pixels after scaling; tilex and tiley are the map position of the first
			// column's left edge and the first row's top edge.
			double tileMapWidth = tileInfo.b_2 * lodScale;
			double tileMapHeight = tileInfo.a * lodScale;

			double tilex = tileInfo.f.getX() + resolution * minY
					* tileMapWidth;
			double tiley = tileInfo.f.getY() - resolution * minX
					* tileMapHeight;
			// Pixel offset from the view's left and top edges to the first tile, rounded.
			double offsetX = (tilex - extent.getXMin()) / resolution;
			double offsetY = (extent.getYMax() - tiley) / resolution;

			// resize is true when the scaled tile width differs from the native width by a pixel
			// or more; 256 at lodScale 0.833 gives about 213.
			grid = new TiledLayerModel.TileGrid(minX, minY, maxX, maxY,
					(int) Math.round(offsetX), (int) Math.round(offsetY),
					level, (int) Math.round(tileMapWidth),
					(int) Math.round(tileMapHeight),
					Math.abs(tileMapWidth - tileInfo.b_2) >= 1);
		}

		return grid;
	}

	protected double updateLOD(int newLOD) {
		// Resets lodScale to 1; an unmatched level number leaves level and resolution unchanged.
		lodScale = 1;
		if (newLOD >= 0) {
			for (e ls : tileInfo.h) {
				if (ls.a() == newLOD) {
					level = ls.a();
					resolution = ls.b();
					break;
				}
			}
		} else {
			// set default resolution.
			e ls = tileInfo.h.get(tileInfo.h.size() / 2);
			level = ls.a();
			resolution = ls.b();
		}

		return this.resolution;
	}

	protected double updateLOD(double newRes) {

		double minDiff = Integer.MAX_VALUE;
		lodScale = 1;
		for (e ls : tileInfo.h) {
			// The nearest resolution wins, the first one on ties. The requested resolution is kept
			// and lodScale stretches tiles: entries 2.0 and 1.0 with a request of 1.2 pick 1.0,
			// giving lodScale 0.833.
			double diff = Math.abs(ls.b() - newRes);
			if (diff < minDiff) {
				minDiff = diff;
				level = ls.a();
				resolution = newRes;
				lodScale = ls.b() / resolution;
			}
		}

		return this.resolution;
	}

	private int[][] getTileIndices(Envelope extent) {
		int[][] ret = null;
		try {

			Point origin = tileInfo.f;
			// Tile size in map units: 256 pixels at resolution 1 and lodScale 1 spans 256 units.
			double tileMapWidth = tileInfo.b_2 * lodScale * resolution;
			double tileMapHeight = tileInfo.a * lodScale * resolution;

			// tile indexes.
			int rowFirst = (int) Math.floor((origin.getY() - extent.getYMax())
					/ tileMapHeight);
			// Rows count down from origin y and columns right from origin x; origin y 1000 and
			// extent ymax 500 give row floor(500/256) = 1.
			int colFirst = (int) (Math.floor((extent.getXMin() - origin.getX())
					/ tileMapWidth));
			int rowLast = (int) Math.floor((origin.getY() - extent.getYMin())
					/ tileMapHeight);
			int colLast = (int) (Math.floor((extent.getXMax() - origin.getX())
					/ tileMapWidth));

			ret = new int[2][];
			// Each pair is row then column, clamped at 0: the first for the top-left, the second
			// for the bottom-right.
			ret[0] = (new int[] { (rowFirst < 0 ? 0 : rowFirst),
					(colFirst < 0 ? 0 : colFirst) }); // tlc
			// N.B. Note the tiles numbers could be negative due to
			// origin != full
			// extent bottom-left.
			ret[1] = new int[] { (rowLast < 0 ? 0 : rowLast),
					(colLast >= 0 ? colLast : 0) }; // brc
		} catch (Exception e1) {
			ret = null;
		}

		return ret;
	}

	public void zoomin(int scrPtX, int scrPtY) {
		double oldRes = resolution;
		// Steps up one level only below maxLod; the move takes effect only if that level number
		// exists in tileInfo.h.
		updateLOD(level < maxLod ? level + 1 : level);
		zoomAbout(scrPtX, scrPtY, oldRes, resolution);
	}

	public void zoomout(int scrPtX, int scrPtY) {
		double oldRes = resolution;
		updateLOD(level > minLod ? level - 1 : level);
		zoomAbout(scrPtX, scrPtY, oldRes, resolution);
	}

	@Override
	public double zoom(float deltaX, float deltaY, double resolution) {
		double oldRes = this.resolution;
		// The requested resolution is snapped first, and zoomAbout uses the snapped value.
		updateLOD(resolution);
		zoomAbout(deltaX, deltaY, oldRes, this.resolution);

		return this.resolution;
	}

	@Override
	public void setResolution(double resolution) {
		// Unlike the base class, the screen size is not recomputed here.
		updateLOD(resolution);
	}

	public int getLodTileWidth() {
		return tileInfo.b_2;
	}

	public int getLodTileHeight() {
		return tileInfo.a;
	}

	public List<Double> getResolutions() {
		// Read-only view of the resolutions gathered in the constructor.
		return Collections.unmodifiableList(resolutions);
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Gets the data of the tile at the given level, column and row.
	 */
	public abstract byte[] getTile(int level, int col, int row) throws Exception;

	/**
	 * Holds the row and column range, pixel offset, level and scaled tile size computed by toGrid.
	 */
	public static class TileGrid implements Serializable {
		private static final long serialVersionUID = 1L;
		public final int startRow;
		public final int startCol;
		public final int endRow;
		public final int endCol;
		public final int offsetX;
		public final int offsetY;
		public final int tileLevel;
		public final int tileWidth;
		public final int tileHeight;
		public final boolean resize;

		TileGrid(int startRow, int startCol, int endRow, int endCol,
				int offsetX, int offsetY, int tileLevel, int tileWidth,
				int tileHeight, boolean resize) {
			this.startRow = startRow;
			this.startCol = startCol;
			this.endRow = endRow;
			this.endCol = endCol;

			this.offsetX = offsetX;
			this.offsetY = offsetY;

			this.tileLevel = tileLevel;

			this.tileWidth = tileWidth;
			this.tileHeight = tileHeight;

			this.resize = resize;
		}
	}

}
