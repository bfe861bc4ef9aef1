/*
 * A bulletin dialog that appears only until its bulletin has been confirmed once. showIfUnread
 * shows it when no ReadBulletin row has the bulletin's Id. The confirm button writes that Id to
 * the database off the main thread and then dismisses, so the same bulletin is skipped next time.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.Bulletin;
import com.calretro.gs.kdyg.db.ReadBulletin;
import com.calretro.gs.kdyg.db.ReadBulletinDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BulletinDialog extends BaseDialog {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Inject
    ReadBulletinDao readBulletinDao;
    @Bind(R.id.btConfirm)
    Button btConfirm;

    public BulletinDialog(Context context) {
        super(context);
        // The content view must be set before ButterKnife.bind, which looks the three views up in
        // it.
        setContentView(R.layout.pm_dialog_bulletin);
        ButterKnife.bind(this);
        disableDismissOnTouchOutside();
        // The dialog is not cancelable and has no outside-touch dismissal, so the confirm button
        // is the way to close it.
        setCancelable(false);
        ((MyApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    private Bulletin bulletin;

    /**
     * Needs readBulletinDao from the constructor's injection. A null bulletin or empty Content
     * shows nothing, though the bulletin field is still replaced.
     */
    public final void showIfUnread(Bulletin model) {
        bulletin = model;
        if (bulletin != null && !TextUtils.isEmpty(bulletin.Content)) {
            List<ReadBulletin> list = readBulletinDao.queryBuilder()
                    .where(ReadBulletinDao.Properties.BulletinId.eq(Long.valueOf(bulletin.Id)))
                    .list();
            if (list.isEmpty()) {
                tvTitle.setText(bulletin.Title);
                tvContent.setText(bulletin.Content);
                btConfirm.setText(bulletin.ButtonTitle);
                show();
            }
        }
    }

    @OnClick(R.id.btConfirm)
    void tVConfirmClick() {
        // Deleting any row for the Id before inserting keeps one row per bulletin. The database
        // work runs on the io scheduler and dismiss runs on the main thread, even when bulletin is
        // null.
        Observable.just(bulletin)
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        Bulletin read = (Bulletin) o;
                        if (read != null) {
                            readBulletinDao.queryBuilder()
                                    .where(ReadBulletinDao.Properties.BulletinId.eq(Long.valueOf(read.Id)))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            ReadBulletin rb = new ReadBulletin(null, Long.valueOf(read.Id));
                            readBulletinDao.insert(rb);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        BulletinDialog.this.dismiss();
                    }
                });
    }
}
