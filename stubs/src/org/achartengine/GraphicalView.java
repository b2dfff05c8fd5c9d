/*
 * Stand-in for the chart library's GraphicalView (the library is not served here), written from
 * the calls this app makes: a line chart that draws each series in its renderer's colour and
 * width, scaled to the points added and to the axis minimums set, under the chart title, with
 * the axis titles, the lowest and highest values at the axes, and the renderer's colours.
 * repaint() redraws it with the points added so far.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float labels = renderer.getLabelsTextSize();
		float axisTitles = renderer.getAxisTitleTextSize();
		float left = axisTitles + labels * 3;
		float top = renderer.getChartTitleTextSize() * 2;
		float right = getWidth() - labels;
		float bottom = getHeight() - labels - axisTitles * 2;

		canvas.drawColor(renderer.getMarginsColor());
		paint.setStyle(Paint.Style.FILL);
		if (renderer.isApplyBackgroundColor()) {
			paint.setColor(renderer.getBackgroundColor());
			canvas.drawRect(left, top, right, bottom, paint);
		}

		// The ranges run from the axis minimums, where set, to the largest values added.
		double minX = renderer.getXAxisMin(), maxX = Double.NEGATIVE_INFINITY;
		double minY = renderer.getYAxisMin(), maxY = Double.NEGATIVE_INFINITY;
		boolean findMinX = Double.isNaN(minX), findMinY = Double.isNaN(minY);
		if (findMinX) minX = Double.POSITIVE_INFINITY;
		if (findMinY) minY = Double.POSITIVE_INFINITY;
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			for (int i = 0; i < series.getItemCount(); i++) {
				if (findMinX) minX = Math.min(minX, series.getX(i));
				if (findMinY) minY = Math.min(minY, series.getY(i));
				maxX = Math.max(maxX, series.getX(i));
				maxY = Math.max(maxY, series.getY(i));
			}
		}
		if (Double.isInfinite(minX)) minX = 0;
		if (Double.isInfinite(minY)) minY = 0;
		if (!(maxX > minX)) maxX = minX + 1;
		if (!(maxY > minY)) maxY = minY + 1;

		// Axes, the lowest and highest value at each, and the titles.
		paint.setColor(renderer.getLabelsColor());
		paint.setStrokeWidth(1);
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);
		paint.setTextSize(labels);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(format(minY), left - 4, bottom, paint);
		canvas.drawText(format(maxY), left - 4, top + labels, paint);
		paint.setColor(renderer.getXLabelsColor());
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(format(minX), left, bottom + labels, paint);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(format(maxX), right, bottom + labels, paint);
		paint.setColor(renderer.getLabelsColor());
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(renderer.getChartTitleTextSize());
		canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, top * 0.75f, paint);
		paint.setTextSize(axisTitles);
		canvas.drawText(renderer.getXTitle(), (left + right) / 2, getHeight() - axisTitles / 2, paint);
		canvas.save();
		canvas.rotate(-90, axisTitles, (top + bottom) / 2);
		canvas.drawText(renderer.getYTitle(), axisTitles, (top + bottom) / 2, paint);
		canvas.restore();

		// Each series as a line, cut off outside the plot area.
		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		paint.setStyle(Paint.Style.STROKE);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
			Path path = new Path();
			for (int i = 0; i < series.getItemCount(); i++) {
				float x = (float) (left + (series.getX(i) - minX) / (maxX - minX) * (right - left));
				float y = (float) (bottom - (series.getY(i) - minY) / (maxY - minY) * (bottom - top));
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
			}
			paint.setColor(seriesRenderer.getColor());
			paint.setStrokeWidth(seriesRenderer.getLineWidth());
			canvas.drawPath(path, paint);
		}
		canvas.restore();
	}

	private static String format(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}
}
