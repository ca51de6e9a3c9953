/*
 * Hosts a candlestick chart and switches which of three lower indicator panels (MACD, RSI, KDJ) is
 * active through a radio group. The constructor reads three pixel sizes, then builds the chart
 * view, its renderer and settings, and three indicators that share the same height argument,
 * padding and axis type; they are registered with the renderer only in portrait. Once the layout's
 * XML children are inflated, the radio buttons are bound and wired to this class's click handler,
 * and in portrait MACD is preselected. Each click activates one indicator, records its bounds,
 * tells the optional listener and redraws the chart.
 */
package com.draleren.app.ui.charts;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draleren.app.R;
import com.draleren.app.ui.activity.ProductDetialActivity;

import java.util.List;

@Deprecated
public class InteractiveKLineLayout extends FrameLayout implements
		View.OnClickListener {
	private KLineView kLineView;
	private KLineRender kLineRender;

	private ChartSettings settings;

	private SpannableString placeholderText = new SpannableString("");
	KLineListener kLineListener;
	/**
	 * Bounds of whichever indicator was last shown; null until one of the show methods runs.
	 */
	private RectF indicatorBounds;

	private MacdIndicator macdIndicator;
	private KdjIndicator kdjIndicator;
	private RsiIndicator rsiIndicator;

	private RadioGroup buttonGroup;
	private RadioButton macdButton;
	private RadioButton rsiButton;
	private RadioButton kdjButton;
	/**
	 * Pixel sizes read once in the constructor: the 20 size becomes the MACD margin stage, the 100
	 * size every indicator's constructor argument, and the 15 size every indicator's padding.
	 */
	public int dimen20Offset;
	public int dimen100Offset;
	public int dimen15Offset;
	private ProductDetialActivity activity;

	public InteractiveKLineLayout(Context context) {
		this(context, null);
	}

	public InteractiveKLineLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InteractiveKLineLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// The layout must be created with a ProductDetialActivity as its context, or this cast
		// throws; the activity is used only to read the current orientation.
		activity = (ProductDetialActivity) context;
		dimen20Offset = context.getResources().getDimensionPixelOffset(
				R.dimen.dimem20);
		dimen100Offset = context.getResources().getDimensionPixelOffset(
				R.dimen.dimem100);
		dimen15Offset = context.getResources().getDimensionPixelOffset(
				R.dimen.dimem15);
		// initViews has to run after the three sizes are read, because it passes them into the
		// pipeline stage and the indicators.
		initViews(context, attrs, defStyle);
	}

	private void initViews(Context context, AttributeSet attrs, int style) {
		this.kLineView = new KLineView(context);

		// The renderer belongs to kLineView, so settings and indicators given to it change what
		// that view draws.
		this.kLineRender = (KLineRender) this.kLineView.getRender();

		// Settings are assigned before the first isPortrait call below, which writes the
		// orientation mode into them.
		this.settings = ChartSettingsParser.parse(context, attrs, style);

		this.kLineRender.setChartSettings(this.settings);

		this.kLineView.setKLineHandler(new KLineViewHandler(this));

		ChartPipeline macdPipeline = new ChartPipeline();
		// Only the MACD pipeline gets a margin stage; the RSI and KDJ pipelines are left empty.
		macdPipeline.addStage(new MarginStage(this.dimen20Offset));

		this.macdIndicator = new MacdIndicator(this.dimen100Offset);
		this.macdIndicator.setCalculator(new MacdCalculator());
		this.macdIndicator.setAxis(new IndicatorAxis());
		this.macdIndicator.setPipeline(macdPipeline);
		this.macdIndicator.setPadding(this.dimen15Offset);
		// In landscape none of the three indicators is added to the renderer, but all three
		// objects are still built, so the show and isSelected methods never meet a null indicator.
		if (isPortrait())
			this.kLineRender.addIndicator(this.macdIndicator);

		ChartPipeline rsiPipeline = new ChartPipeline();

		this.rsiIndicator = new RsiIndicator(this.dimen100Offset);
		this.rsiIndicator.setCalculator(new RsiCalculator());
		this.rsiIndicator.setAxis(new IndicatorAxis());
		this.rsiIndicator.setPipeline(rsiPipeline);
		this.rsiIndicator.setPadding(this.dimen15Offset);
		if (isPortrait())
			this.kLineRender.addIndicator(this.rsiIndicator);
		ChartPipeline kdjPipeline = new ChartPipeline();
		this.kdjIndicator = new KdjIndicator(this.dimen100Offset);
		this.kdjIndicator.setCalculator(new KdjCalculator());
		this.kdjIndicator.setAxis(new IndicatorAxis());
		this.kdjIndicator.setPipeline(kdjPipeline);
		this.kdjIndicator.setPadding(this.dimen15Offset);
		if (isPortrait())
			this.kLineRender.addIndicator(this.kdjIndicator);

		// The chart is added in the constructor, so children declared in XML are added after it
		// and the FrameLayout draws them over it.
		addView(this.kLineView);
	}

	// Also updates the chart settings' orientation mode
	private boolean isPortrait() {
		if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.settings.setOrientationMode(1);
			return true;
		}
		this.settings.setOrientationMode(2);
		return false;
	}

	/**
	 * Returns the entry before the last one, not the last; for five entries it returns index 3. It
	 * returns null when the series or its list is missing or holds fewer than two entries.
	 */
	private KLineEntry getEntryListEnd() {
		KLineEntry entry = null;
		KLineSeries series = this.kLineRender.series;
		if (series != null) {
			List<KLineEntry> list = series.getEntries();
			if ((list != null) && (list.size() > 1)) {
				entry = list.get(list.size() - 2);
			}
		}
		return entry;
	}

	/**
	 * Makes MACD the only active indicator and checks its button; clearCheck runs first so only
	 * one button ends up checked. Needs onFinishInflate to have bound the group and buttons.
	 */
	public void showMacd() {
		this.macdIndicator.setActive(true);
		this.rsiIndicator.setActive(false);
		this.kdjIndicator.setActive(false);

		this.buttonGroup.clearCheck();
		this.macdButton.setChecked(true);
		this.indicatorBounds = this.macdIndicator.getBounds();
	}

	public void showRsi() {
		this.macdIndicator.setActive(false);
		this.rsiIndicator.setActive(true);
		this.kdjIndicator.setActive(false);

		this.buttonGroup.clearCheck();
		this.rsiButton.setChecked(true);
		this.indicatorBounds = this.rsiIndicator.getBounds();
	}

	public void showKdj() {
		this.macdIndicator.setActive(false);
		this.rsiIndicator.setActive(false);
		this.kdjIndicator.setActive(true);

		this.buttonGroup.clearCheck();
		this.kdjButton.setChecked(true);
		this.indicatorBounds = this.kdjIndicator.getBounds();
	}

	/**
	 * Selection state is read from the indicators, not from the radio buttons.
	 */
	public boolean isMacdSelected() {
		return this.macdIndicator.isActive();
	}

	public boolean isRsiSelected() {
		return this.rsiIndicator.isActive();
	}

	public boolean isKdjSelected() {
		return this.kdjIndicator.isActive();
	}

	public KLineView getKLineView() {
		return this.kLineView;
	}

	@Override
	public void onClick(View v) {
		// Ids other than the three buttons match no branch, yet the listener is still told and the
		// chart is still refreshed.
		int action = v.getId();

		if (action == R.id.MACD_But)
			showMacd();
		else if (action == R.id.RSI_But)
			showRsi();
		else if (action == R.id.KDJ_But) {
			showKdj();
		}

		// The listener is called after the active indicator has changed, so it sees the new state.
		if (this.kLineListener != null) {
			this.kLineListener.onIndicatorChanged();
		}

		this.kLineView.refresh();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The group and buttons are looked up here rather than in the constructor, because XML
		// children exist only once inflation has finished.
		this.buttonGroup = ((RadioGroup) findViewById(R.id.But_Group));

		this.macdButton = ((RadioButton) findViewById(R.id.MACD_But));
		this.rsiButton = ((RadioButton) findViewById(R.id.RSI_But));
		this.kdjButton = ((RadioButton) findViewById(R.id.KDJ_But));
		this.macdButton.setOnClickListener(this);
		this.rsiButton.setOnClickListener(this);
		this.kdjButton.setOnClickListener(this);
		// In portrait MACD is preselected and the group shown.
		if (isPortrait()) {
			showMacd();
			this.buttonGroup.setVisibility(View.VISIBLE);
		} else {
			// In landscape no indicator is made active here and the group is hidden.
			this.buttonGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * GONE, not INVISIBLE, so the hidden group takes no space in the layout.
	 */
	public void setButGroupView(boolean visible) {
		if (visible)
			this.buttonGroup.setVisibility(View.VISIBLE);
		else
			this.buttonGroup.setVisibility(View.GONE);
	}

	/**
	 * Stores the listener that onClick notifies after each indicator switch.
	 */
	public void setKLineHandler(KLineListener kLineListener) {
		this.kLineListener = kLineListener;
	}
}
