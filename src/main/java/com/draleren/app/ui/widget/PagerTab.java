/*
 * Draws a horizontal tab strip tied to a ViewPager. setViewPager checks the pager and adapter,
 * then builds one child per page, from the adapter's own views or from inflated two-line text
 * entries. onMeasure either shares the width equally among tabs or lets them overflow, and sets
 * maxScrollX and scrollStep. Drag, fling and page-scroll handling clamp to those two values. When
 * nothing overflows, touches fake-drag the pager; otherwise they scroll the strip with edge glows.
 * onPageScrolled moves the painted underline and animates the strip through the same scroller that
 * computeScroll drains each frame.
 */
package com.draleren.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.view.ViewCompat;
import androidx.core.widget.EdgeEffectCompat;
import androidx.core.widget.ScrollerCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.draleren.app.R;
import com.draleren.app.util.ScreenUtil;
import com.draleren.app.ui.BaseActivity;

public class PagerTab extends ViewGroup {

	private TabPageListener pageListener;
	ViewPager viewPager;
	ViewPager.OnPageChangeListener pageChangeListener;
	private BaseActivity activity;

	// Indicator
	private Paint indicatorPaint;
	/**
	 * Holds dp until init converts it to pixels in place, as do tabPadding and textSize, so init
	 * must run once only; a second call would scale the values again.
	 */
	private int indicatorHeight = 2;
	private int indicatorWidth;
	/**
	 * indicatorLeft and indicatorWidth are in content coordinates, the same space as the
	 * children's getLeft. onPageScrolled and updateIndicator write them and onDraw reads them.
	 */
	private int indicatorLeft;
	/**
	 * Opaque ARGB colour that only initPaint reads, so changing the field after construction does
	 * not recolour the paint.
	 */
	private int indicatorColor = 0xFF0084FF;

	// Tab
	private int tabCount;
	private int tabPadding = 10;
	private int textSize = 13;
	private int textBackgroundRes = R.drawable.bg_tab_text;
	private int textColorRes = R.drawable.tab_text_color;

	// Page
	int currentPosition = 0;
	/**
	 * onPageScrolled uses this for the scroll duration: -1 gives 100 ms, otherwise 100 ms per page
	 * between this and the new position, so an equal position gives a zero-length scroll.
	 */
	int previousPosition = 0;
	private float indicatorOffset;		// 标示显示位置的一个动态值

	// Scroll
	private ScrollerCompat scroller;
	private VelocityTracker velocityTracker;
	private float downX;
	private boolean isDragging = false;
	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;
	/**
	 * Last scroller X, left unclamped so computeScroll can tell the frame on which a fling first
	 * passes 0 or maxScrollX.
	 */
	private int flingX;
	private EdgeEffectCompat leftEdge;
	private EdgeEffectCompat rightEdge;
	/**
	 * maxScrollX and scrollStep are set by onMeasure; maxScrollX 0 means every tab fits, and
	 * dragBy and onFlingRelease then drive the ViewPager instead of the strip.
	 */
	private int maxScrollX = 0;
	private int scrollStep = 0;
	private int totalWidth;
	private int totalHeight;

	public PagerTab(Context context) {
		this(context, null);
	}

	public PagerTab(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * activity stays null unless the context is a BaseActivity; init must come before anything
	 * that reads the pixel sizes.
	 */
	public PagerTab(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		pageListener = new TabPageListener(this);
		if (context instanceof BaseActivity) {
			activity = (BaseActivity) context;
		}
		init();
		initPaint();
	}

	private void init() {
		indicatorHeight = ScreenUtil.dpToPx(indicatorHeight);
		tabPadding = ScreenUtil.dpToPx(tabPadding);
		textSize = ScreenUtil.dpToPx(textSize);
		scroller = ScrollerCompat.create(getContext());
		ViewConfiguration configuration = ViewConfiguration.get(getContext());
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		leftEdge = new EdgeEffectCompat(getContext());
		rightEdge = new EdgeEffectCompat(getContext());
	}

	// --------------------------------------------------------------------------------------------
	// ViewGroup
	// --------------------------------------------------------------------------------------------

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed in this view's own coordinates, inside its padding, on every pass,
		// so tabs added after the first layout are placed too.
		int h = b - t - getPaddingTop() - getPaddingBottom();
		// Tabs sit side by side from the left padding, and GONE tabs take no space. The vertical
		// centring rounds half up: content height 49 and child 40 give top padding + 5.
		int offset = getPaddingLeft();

		// Only the first tabCount children are laid out, and child index is expected to equal page
		// index.
		for (int i = 0; i < tabCount; ++i) {
			View child = getChildAt(i);
			if (child != null) {
				if (child.getVisibility() == GONE)
					continue;
				int childTop = getPaddingTop() + (int) ((h - child.getMeasuredHeight()) / 2f + 0.5f);
				int childWidth = child.getMeasuredWidth();
				child.layout(offset, childTop, offset + childWidth, childTop + child.getMeasuredHeight());
				offset += childWidth;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Available sizes exclude padding, and every child spec below is built from them.
		int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int availableHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int measuredWidth = 0;
		int measuredHeight = 0;
		int gone = 0;

		for (int i = 0; i < tabCount; ++i) {
			View child = getChildAt(i);

			if (child == null || child.getVisibility() == GONE) {
				gone += 1;
				continue;
			}
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			if (null == lp)
				lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			// MATCH_PARENT maps to EXACTLY the available size, WRAP_CONTENT to AT_MOST it, and a
			// fixed size to EXACTLY that size. A child with no LayoutParams is treated as wrap.
			child.measure(
					lp.width == ViewGroup.LayoutParams.MATCH_PARENT ?
							MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY) :
							lp.width == ViewGroup.LayoutParams.WRAP_CONTENT ?
									MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST) :
									MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
					lp.height == ViewGroup.LayoutParams.MATCH_PARENT ?
							MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY) :
							lp.height == ViewGroup.LayoutParams.WRAP_CONTENT ?
									MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST) :
									MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			measuredWidth += w;
			if (measuredHeight < h)
				measuredHeight = h;
		}

		// all tabs fit: share the width equally, otherwise allow scrolling
		if (measuredWidth <= availableWidth) {
			// Equal share with rounding: an available width of 320 over 3 visible tabs gives
			// 106.67 + 0.5, so 107 each, which is 321 px in total.
			int tw = (int) (availableWidth / ((float) tabCount - gone) + 0.5f);
			for (int i = 0; i < tabCount; ++i) {
				View child = getChildAt(i);
				if (child != null) {
					if (child.getVisibility() == GONE)
						continue;
					child.measure(MeasureSpec.makeMeasureSpec(tw, MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
				}
			}
			// Nothing overflows, so the strip never scrolls and page offsets move only the
			// indicator.
			maxScrollX = 0;
			scrollStep = 0;
		} else {
			// With content 500 and available 300, maxScrollX is 200. With 5 visible tabs,
			// scrollStep is 200 / 4 = 50 per page, so page 4 scrolls to exactly 200.
			maxScrollX = measuredWidth - availableWidth;
			scrollStep = (int) (maxScrollX / ((float) tabCount - gone - 1) + 0.5f);
		}

		// totalWidth and totalHeight exclude padding; setMeasuredDimension adds it back.
		if (widthMode == MeasureSpec.EXACTLY)
			totalWidth = availableWidth;
		else
			totalWidth = measuredWidth;

		if (heightMode == MeasureSpec.EXACTLY)
			totalHeight = availableHeight;
		else
			totalHeight = measuredHeight;

		setMeasuredDimension(totalWidth + getPaddingLeft() + getPaddingRight(), totalHeight
				+ getPaddingTop() + getPaddingBottom());
	}

	// --------------------------------------------------------------------------------------------
	// Scroll
	// --------------------------------------------------------------------------------------------

	@Override
	public void computeScroll() {
		// One scroller serves both flings and the page-follow startScroll, so whichever started
		// last is what gets drained here.
		if (scroller.computeScrollOffset()) {
			final int oldX = flingX;
			flingX = scroller.getCurrX();

			// leftEdge.onAbsorb / rightEdge.onAbsorb run only on the frame where flingX first
			// crosses a bound (oldX still inside), not on every frame past it.
			if (flingX < 0 && oldX >= 0)
				leftEdge.onAbsorb((int) scroller.getCurrVelocity());
			else if (flingX > maxScrollX && oldX <= maxScrollX)
				rightEdge.onAbsorb((int) scroller.getCurrVelocity());

			// The fling may overshoot by up to 270 px, but the view itself is clamped; with
			// maxScrollX 200, flingX 230 scrolls to 200 while the right glow shows the excess.
			int overscrollX = Math.min(Math.max(flingX, 0), maxScrollX);

			scrollTo(overscrollX, 0);
		}
		ViewCompat.postInvalidateOnAnimation(this);
	}

	// --------------------------------------------------------------------------------------------
	// Touch
	// --------------------------------------------------------------------------------------------

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		// Once a drag is recognised, every later MOVE is intercepted at once without re-checking
		// the slop.
		if (!isDragging || action != MotionEvent.ACTION_MOVE) {
			switch (action) {
				case MotionEvent.ACTION_MOVE: {
					final float x = ev.getX();
					final float dx = x - downX;
					final float xDiff = Math.abs(dx);
					// The distance is truncated to int before comparing, so the slop must be
					// exceeded by a whole pixel.
					if ((int) xDiff > touchSlop) {
						isDragging = true;
						// downX is reset here so the first delta onTouchEvent passes to dragBy
						// starts at the recognised point, not at the original down.
						downX = x;
						final ViewParent parent = getParent();
						if (parent != null) {
							// Keeps ancestors from taking the gesture once the strip is dragging.
							parent.requestDisallowInterceptTouchEvent(true);
						}
					}
					break;
				}
				case MotionEvent.ACTION_DOWN: {
					final float x = ev.getX();
					downX = x;
					// A down while the scroller is still running counts as a drag, so the touch is
					// intercepted and catches the strip instead of clicking a tab.
					isDragging = !scroller.isFinished();
					break;
				}
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP: {
					isDragging = false;
					break;
				}
			}
		} else {
			return true;
		}

		return isDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tracker is obtained lazily here and recycled on UP or CANCEL, so each gesture starts
		// with fresh velocity data.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}

		velocityTracker.addMovement(event);

		final int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				final float x = event.getX();
				if (!scroller.isFinished()) {
					// Touching stops any running fling or page-follow animation where it is.
					scroller.abortAnimation();
				}
				// Remember where the motion event started
				downX = x;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				final float x = event.getX();
				final float dx = x - downX;
				final float xDiff = Math.abs(dx);
				if (!isDragging && xDiff > touchSlop) {
					isDragging = true;
				}
				if (isDragging) {
					// downX moves every event, so dragBy gets the step since the previous MOVE
					// rather than the total from the down.
					downX = x;
					dragBy(dx);
				}
				break;
			}
			case MotionEvent.ACTION_UP: {
				// 这里已经表明松开手指了
				if (isDragging) {
					final VelocityTracker velocityTracker = this.velocityTracker;
					// Units of 1000 give pixels per second, capped at maxFlingVelocity.
					velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
					final float vx = velocityTracker.getXVelocity();
					onFlingRelease(vx);
				}
			}
			// UP has no break and falls through here, so both UP and CANCEL clear isDragging and
			// release the tracker after any fling has started.
			case MotionEvent.ACTION_CANCEL: {
				// 虽然这里手指离开了，但是因为手指不在了，就没有 down 和 move 了，所以 isDragging 的状态改变了
				isDragging = false;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
		}// End switch(action)

		// Every event is consumed, so the rest of the gesture keeps coming to this view.
		return true;
	}

	// --------------------------------------------------------------------------------------------
	// Draw
	// --------------------------------------------------------------------------------------------

	@Override
	protected void onDraw(Canvas canvas) {
		boolean needsInvalidate = false;

		super.onDraw(canvas);
		final int viewHeight = getHeight();
		// The underline fills the bottom indicatorHeight pixels under indicatorLeft and
		// indicatorWidth, in content coordinates.
		canvas.drawRect(indicatorLeft, viewHeight - indicatorHeight, indicatorLeft + indicatorWidth, viewHeight, indicatorPaint);

		for (int i = 0; i < tabCount - 1; ++i) {
			View child = getChildAt(i);
			if (child != null && child.getVisibility() == GONE) {
				continue;
			}

		}

		if (!leftEdge.isFinished()) {
			final int restoreCount = canvas.save();
			// EdgeEffect draws along its top edge. The canvas is rotated 270° and shifted so that
			// edge runs down the left side, sized as content height by view width.
			final int width = getHeight() - getPaddingTop() - getPaddingBottom();
			final int height = getWidth();

			canvas.rotate(270);
			canvas.translate(getPaddingTop() - width, 0);
			leftEdge.setSize(width, height);
			needsInvalidate |= leftEdge.draw(canvas);
			canvas.restoreToCount(restoreCount);
		}

		if (!rightEdge.isFinished()) {
			final int restoreCount = canvas.save();
			final int width = getWidth();
			final int height = getHeight() - getPaddingTop() - getPaddingBottom();

			canvas.rotate(90);
			// Shifting by maxScrollX + width puts the right glow at the far end of the content,
			// which is on screen when the strip is scrolled fully right.
			canvas.translate(-getPaddingTop(), -(maxScrollX + width));
			rightEdge.setSize(height, width);
			needsInvalidate |= rightEdge.draw(canvas);

			canvas.restoreToCount(restoreCount);
		}

		// Keeps redrawing while either glow is still animating.
		if (needsInvalidate)
			postInvalidate();
	}

	// --------------------------------------------------------------------------------------------
	// other
	// --------------------------------------------------------------------------------------------

	private void initPaint() {
		indicatorPaint = new Paint();
		indicatorPaint.setAntiAlias(true);
		indicatorPaint.setStyle(Paint.Style.FILL);
		indicatorPaint.setColor(indicatorColor);
	}

	private void addTextTab(int position, String title) {
		// The title must contain a line break: the first part goes to weekText and the second to
		// monthText. A title with no line break gives one element, and titles[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] titles = title.split("\n");
		View textEntry = View.inflate(getContext(), R.layout.tab_time_text, null);
		TextView weekText = (TextView) textEntry.findViewById(R.id.tab_text_week);
		TextView monthText = (TextView) textEntry.findViewById(R.id.tab_text_month);
		weekText.setText(titles[0]);
		monthText.setText(titles[1]);
		addTab(position, textEntry);
	}

	private void addImageTab(int position, int resId) {
		ImageButton imageButton = new ImageButton(getContext());
		imageButton.setImageResource(resId);
		imageButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		addTab(position, imageButton);
	}

	private void addTab(int position, final View tabView) {
		tabView.setFocusable(true);
		// The click listener keeps the position it was created with, so tabs must not be reordered
		// afterwards.
		tabView.setOnClickListener(new TabClickListener(this, position));
		tabView.setPadding(tabPadding, 0, tabPadding, 0);
		// Inserting at position keeps child index equal to page index, which onLayout,
		// onPageScrolled and selectTab rely on.
		addView(tabView, position);
	}

	private void populateTabs() {
		viewPager.setOnPageChangeListener(pageListener);

		// The page count is read once, so later adapter changes add no tabs. Without
		// TabViewProvider, a null page title throws NullPointerException at toString.
		tabCount = viewPager.getAdapter().getCount();
		for (int i = 0; i < tabCount; ++i) {
			if (viewPager.getAdapter() instanceof TabViewProvider) {
				addTab(i, ((TabViewProvider)viewPager.getAdapter()).getTabView(i));
			} else {
				addTextTab(i, viewPager.getAdapter().getPageTitle(i).toString());
			}
		}

		// layout listener
		ViewTreeObserver vto = this.getViewTreeObserver();
		if (vto != null) {
			LayoutChangeListener layoutChangeListener = new LayoutChangeListener(this);
			// A new global layout listener is registered on every populateTabs call.
			vto.addOnGlobalLayoutListener(layoutChangeListener);
		}

	}

	// 修复当tab消失的时候指示物出现的位置不正确的问题
	private void updateIndicator() {
		// Clamps indicatorLeft between the first and last tab, then finds the tab whose span holds
		// it. With lefts 0, 100, 200 and indicatorLeft 150, i = 2 is the first left beyond it, so
		// currentPosition is 1 and indicatorOffset is 50 / 100 = 0.5. If indicatorLeft is at or
		// past the last tab's left, the loop ends with both fields unchanged. tabCount must be
		// above 0.
		int i;
		// 从左往右
		View first = getChildAt(0);
		if (indicatorLeft < first.getLeft()) {
			indicatorLeft = first.getLeft();
			indicatorWidth = first.getWidth();
		}
		// 从右往左
		View last = getChildAt(tabCount - 1);
		if (indicatorLeft > last.getLeft()) {
			indicatorLeft = last.getLeft();
			indicatorWidth = last.getWidth();
		}
		// 中间部分
		for (i = 0; i < tabCount; ++i) {
			View child = getChildAt(i);
			if (indicatorLeft >= child.getLeft()) {
				continue;
			} else {
				--i;
				currentPosition = i;
				// 这个是代表指示物应该去的 offset
				View now = getChildAt(currentPosition);
				indicatorOffset = (indicatorLeft - now.getLeft()) / (now.getWidth() + 0.0f);
				break;
			}
		}
	}

	private void dragBy(float dx) {
		if (maxScrollX <= 0) {
			// beginFakeDrag returns false while the pager is already being dragged, and then the
			// move is dropped.
			if (viewPager.isFakeDragging() || viewPager.beginFakeDrag()) {
				viewPager.fakeDragBy(dx);
			}
		} else {
			// Negated because a finger moving right scrolls content left. With scrollX 10 and dx
			// 30, deltaX is -30, which is clamped to -10, and the left glow is pulled by 30 /
			// width.
			int deltaX = -(int) (dx + 0.5);
			if (getScrollX() + deltaX < 0) {
				deltaX = 0 - getScrollX();
				leftEdge.onPull(Math.abs(dx) / getWidth());
			}
			if (getScrollX() + deltaX > maxScrollX) {
				deltaX = maxScrollX - getScrollX();
				rightEdge.onPull(Math.abs(dx) / getWidth());
			}
			scrollBy(deltaX, 0);
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	private void onFlingRelease(float vx) {
		if (maxScrollX <= 0) {
			if (viewPager.isFakeDragging()) {
				viewPager.endFakeDrag();
			}
		} else {
			// A release at or below the minimum fling velocity leaves the strip where the drag
			// left it.
			if (Math.abs(vx) <= minFlingVelocity)
				return;
			int lastX = getScrollX();
			// Flings within 0..maxScrollX, allowing up to 270 px of horizontal overshoot that
			// computeScroll turns into edge glows.
			scroller.fling(lastX, 0, -(int) (vx + 0.5), 0, 0, maxScrollX, 0, 0, 270, 0);
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/**
	 * Moves the indicator to the given page offset and scrolls the tabs along.
	 */
	public void onPageScrolled(int position, float offset) {
		// Positions past the tab list are ignored; a negative position would make getChildAt
		// return null.
		if (position >= tabCount) {
			return;
		}
		final View currentTab = getChildAt(position);
		// 修改 position 当前 tab 标记位置
		indicatorLeft = (int) (currentTab.getLeft() + currentTab.getWidth() * offset + 0.5);
		// 决定是否要调换 indicatorWidth
		if (offset > 0.0f && position + 1 < tabCount) {
			final View nextTab = getChildAt(position + 1);
			indicatorWidth = (int) (currentTab.getWidth() * (1 - offset) + nextTab.getWidth() * offset + 0.5);
		} else {
			indicatorWidth = currentTab.getWidth();
		}

		// 更新 tab
		updateIndicator();

		// 计算 scrollX
		int newX = scrollStep * position + (int) (scrollStep * offset + 0.5);
		if (newX < 0)
			newX = 0;
		if (newX > maxScrollX)
			newX = maxScrollX;

		// 设置 duration
		int duration;
		if (previousPosition == -1) {
			duration = 100;
		} else {
			duration = Math.abs(previousPosition - position) * 100;
		}

		// Each call restarts the scroller from the current scroll, replacing any fling in
		// progress.
		scroller.startScroll(getScrollX(), 0, newX - getScrollX(), 0, duration);
		ViewCompat.postInvalidateOnAnimation(this);
	}

	/**
	 * Only the child at position ends up selected; a position outside the tabs deselects all.
	 */
	public void selectTab(int position) {
		for (int i = 0; i < tabCount; ++i) {
			View tab = getChildAt(i);
			if (tab != null) {
				tab.setSelected(position == i);
			}
		}
	}

	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener listener) {
		// Only stores the listener; the pager itself gets pageListener in populateTabs.
		this.pageChangeListener = listener;
	}

	public void setViewPager(ViewPager viewPager) {
		// The pager must have its adapter set before this call, because tabs are built from it at
		// once.
		if (viewPager == null || viewPager.getAdapter() == null)
			throw new IllegalStateException("ViewPager is null or ViewPager does not have adapter instance.");

		this.viewPager = viewPager;
		populateTabs();
	}

}
