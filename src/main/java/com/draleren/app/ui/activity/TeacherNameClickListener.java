/*
 * Shows a dialog with the names in activity.teacherBeans. On a pick, it makes that teacher current
 * on TeachersItemActivity by setting the index, bean, name, button text, introduction and image.
 * It then resets the page offset and reloads the news in refresh mode.
 */
package com.draleren.app.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.draleren.app.R;
import com.draleren.app.WXApplication;
import com.draleren.app.bean.TeacherInfoBean.ResultsBean;

/**
 * The teacher's name button: offers the teachers the screen was given; the one picked becomes
 * the screen's teacher, with that teacher's image, introduction and news from the first page.
 */
public class TeacherNameClickListener implements View.OnClickListener {
	private final TeachersItemActivity activity;

	public TeacherNameClickListener(TeachersItemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No teachers means no dialog.
		if (activity.teacherBeans == null || activity.teacherBeans.isEmpty()) {
			return;
		}
		String[] names = new String[activity.teacherBeans.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = activity.teacherBeans.get(i).getInertitle();
		}
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ResultsBean teacher = activity.teacherBeans.get(which);
				activity.selectedIndex = which;
				activity.currentBean = teacher;
				activity.teacherName = teacher.getInertitle();
				activity.nameButton.setText(activity.teacherName);
				activity.introView.setText(teacher.getContent());
				WXApplication.getInstance().getImageLoader().displayImage(teacher.getImageUrl(),
						activity.teacherImage, R.color.translucent);
				// Paging restarts at 0 for the new teacher, and refresh mode makes
				// TeacherNewsCallback clear the old teacher's news before adding the new page.
				activity.pageOffset = 0;
				activity.loadNews(activity.modeRefresh);
			}
		}).show();
	}
}
