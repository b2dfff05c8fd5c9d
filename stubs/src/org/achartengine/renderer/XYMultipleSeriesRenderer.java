/*
 * Stand-in for the chart library's XYMultipleSeriesRenderer (the library is not served here),
 * written from the calls this app makes: titles, text sizes, colours, axis minimums and one
 * XYSeriesRenderer per series. The stand-in chart has no touch handling and no legend, so zoom,
 * pan and the legend's text size change nothing.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {

	private String chartTitle = "";
	private float chartTitleTextSize = 15;
	private String xTitle = "";
	private String yTitle = "";
	private float axisTitleTextSize = 12;
	private float labelsTextSize = 10;
	private int labelsColor = Color.LTGRAY;
	private int xLabelsColor = Color.LTGRAY;
	/**
	 * An unset axis minimum is NaN in this stub, which GraphicalView reads as unset and replaces
	 * with the lowest value plotted; the library marks an unset bound with Double.MAX_VALUE
	 * instead, so a caller setting that value gets different results here.
	 */
	private double xAxisMin = Double.NaN;
	private double yAxisMin = Double.NaN;
	private boolean applyBackgroundColor;
	private int backgroundColor = Color.BLACK;
	private int marginsColor = Color.TRANSPARENT;
	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitleTextSize(float size) {
		chartTitleTextSize = size;
	}

	public float getChartTitleTextSize() {
		return chartTitleTextSize;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public String getXTitle() {
		return xTitle;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public String getYTitle() {
		return yTitle;
	}

	public void setAxisTitleTextSize(float size) {
		axisTitleTextSize = size;
	}

	public float getAxisTitleTextSize() {
		return axisTitleTextSize;
	}

	public void setZoomEnabled(boolean xEnabled, boolean yEnabled) {
	}

	public void setPanEnabled(boolean xEnabled, boolean yEnabled) {
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setLegendTextSize(float size) {
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public void setXLabelsColor(int color) {
		xLabelsColor = color;
	}

	public int getXLabelsColor() {
		return xLabelsColor;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setMarginsColor(int color) {
		marginsColor = color;
	}

	public int getMarginsColor() {
		return marginsColor;
	}

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}
}
