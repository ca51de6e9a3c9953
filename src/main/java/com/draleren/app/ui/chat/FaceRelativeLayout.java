/*
 * Drives an emoji picker inside a chat input bar. After the XML children are inflated, it binds
 * the input and buttons, builds one 7-column grid page per emoji group from FaceConversionUtil,
 * and shows the pages in a ViewPager with an empty page at each end and a row of paging dots. The
 * face button toggles the picker; tapping an emoji appends its span to the text box, and the
 * delete icon removes one character or a whole bracketed face code. currentPage indexes
 * faceAdapters, whose entries sit one place below the pager items because the leading blank page
 * has no adapter.
 */
package com.draleren.app.ui.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draleren.app.R;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageView photoButton;
	private Button sendButton;
	ViewPager facePager;
	private LinearLayout dotContainer;
	private EditText messageInput;
	private List<FaceAdapter> faceAdapters;
	private List<List<ChatEmoji>> faceGroups;
	// 表情分多个屏
	private ArrayList<View> pageViews;
	ArrayList<ImageView> dotViews;
	View faceChooser;
	/**
	 * Static, so each inflated instance replaces the handler set by the one before.
	 */
	public static Handler uiHandler;
	int currentPage = 0;
	private Context context;
	private OnCorpusSelectedListener corpusListener;

	/**
	 * The constructors only keep the context; views are bound in onFinishInflate, once the
	 * children exist.
	 */
	public FaceRelativeLayout(Context context) {
		super(context);
		this.context = context;
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Order matters: views must be bound before pages are built, and pages must exist before the
	 * dots and the pager adapter are made from them.
	 */
	private void init() {
		uiHandler = new FaceHandler(this);

		bindViews();
		initFacePages();
		initDots();
		initPager();
	}

	private void bindViews() {
		photoButton = ((ImageView) findViewById(R.id.btn_photo));
		sendButton = ((Button) findViewById(R.id.btn_send));
		facePager = ((ViewPager) findViewById(R.id.vp_contains));
		messageInput = ((EditText) findViewById(R.id.et_sendmessage));
		dotContainer = ((LinearLayout) findViewById(R.id.iv_image));

		messageInput.setOnClickListener(this);
		findViewById(R.id.btn_face).setOnClickListener(this);

		faceChooser = findViewById(R.id.ll_facechoose);
	}

	private void initFacePages() {
		pageViews = new ArrayList<View>();

		// Blank page at pager item 0; a matching blank page closes the list, so the emoji pages
		// run from item 1 to the group count.
		View nullView1 = new View(context);

		nullView1.setBackgroundColor(0);

		pageViews.add(nullView1);

		faceAdapters = new ArrayList<FaceAdapter>();

		// One grid per emoji group, added to faceAdapters in the same order, so adapter index i is
		// pager item i + 1.
		for (int i = 0; i < faceGroups.size(); ++i) {
			GridView view = new GridView(context);

			FaceAdapter adapter = new FaceAdapter(context,
					faceGroups.get(i));

			view.setAdapter(adapter);

			faceAdapters.add(adapter);

			view.setOnItemClickListener(this);
			// 7 columns, stretched to the width and centred.
			view.setNumColumns(7);
			view.setBackgroundColor(0);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setPadding(5, 0, 5, 0);
			view.setSelector(new ColorDrawable(0));
			view.setLayoutParams(new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);

			pageViews.add(view);
		}

		View nullView2 = new View(context);

		nullView2.setBackgroundColor(0);

		pageViews.add(nullView2);
	}

	private void initDots() {
		dotViews = new ArrayList<ImageView>();
		// One dot per page, blanks included, so dot i lines up with pager item i; with two groups
		// there are four dots and only dots 1 and 2 are visible.
		for (int i = 0; i < pageViews.size(); ++i) {
			ImageView dotView = new ImageView(context);
			dotView.setBackgroundResource(R.drawable.chatroom_d1);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 8;
			layoutParams.height = 8;
			dotContainer.addView(dotView, layoutParams);

			if ((i == 0) || (i == pageViews.size() - 1)) {
				dotView.setVisibility(View.GONE);
			}
			// Dot 1 starts highlighted because the pager opens on item 1.
			if (i == 1) {
				dotView.setBackgroundResource(R.drawable.chatroom_d2);
			}

			dotViews.add(dotView);
		}
	}

	private void initPager() {
		facePager.setAdapter(new ViewPagerAdapter(pageViews));
		// Item 1 is the first emoji page, which is faceAdapters index 0, hence currentPage is set
		// to 0.
		facePager.setCurrentItem(1);
		currentPage = 0;
		facePager
				.setOnPageChangeListener(new FacePageChangeListener(this));
	}

	/**
	 * Dot 0 is never touched; the last dot is restyled as well but stays hidden.
	 */
	public void updateDots(int selectedPage) {
		for (int i = 1; i < dotViews.size(); ++i) {
			if (selectedPage == i)
				dotViews.get(i).setBackgroundResource(R.drawable.chatroom_d2);
			else
				dotViews.get(i).setBackgroundResource(R.drawable.chatroom_d1);
		}
	}

	/**
	 * 控制表情选择器的隐藏
	 */
	public boolean hideFaceChooser() {
		// Returns true only when the picker was visible and has just been hidden, so callers can
		// tell whether anything changed.
		if (faceChooser.getVisibility() == View.VISIBLE) {
			faceChooser.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_face:
			if (faceChooser.getVisibility() == View.VISIBLE) {
				faceChooser.setVisibility(View.GONE);
			} else
				faceChooser.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The groups must be set before init, because initFacePages builds a page for each one.
		faceGroups = FaceConversionUtil.getInstance().emojiLists;

		init();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// position is within the current page's grid, so the adapter picked by currentPage decides
		// which emoji it means.
		ChatEmoji emoji = (ChatEmoji) faceAdapters.get(currentPage).getItem(
				position);

		if (emoji.getFaceResId() == R.drawable.chatroom_face_del_icon) {
			int selection = messageInput.getSelectionStart();

			String text = messageInput.getText().toString();
			if (selection > 0) {
				// The substring runs to the end of the text, so it equals "]" only when the cursor
				// is at the end and the last character is "]". For "hi[smile]" with the cursor at
				// 9, the substring from 8 is "]", the last "[" is at 2, and deleting 2 to 9 leaves
				// "hi".
				String tail = text.substring(selection - 1);
				if ("]".equals(tail)) {
					int start = text.lastIndexOf("[");
					int end = selection;
					if (start >= 0) {
						messageInput.getText().delete(start, end);
						return;
					}
				}
				// Otherwise only the single character before the cursor is removed; at cursor 0
				// nothing is deleted.
				messageInput.getText().delete(selection - 1, selection);
			}
		}
		// Runs after a one-character delete too; only the bracket deletion returns early.
		if (!TextUtils.isEmpty(emoji.getCharacter())) {
			// 当用户选择了某个item的时候，会触发的回调函数
			if (corpusListener != null)
				corpusListener.onCorpusSelected(emoji);
			// The listener is told before the face span is appended to the input.
			SpannableString ss = FaceConversionUtil.getInstance().addFace(
					getContext(), emoji.getFaceResId(), emoji.getCharacter());
			messageInput.append(ss);
		}
	}

	/**
	 * 给应聊天内容界面提供的设置功能 当表情选择中的某些选项被点击的时候，会触发的回调函数
	 */
	public void setOnCorpusSelectedListener(
			OnCorpusSelectedListener corpusListener) {
		this.corpusListener = corpusListener;
	}
}
