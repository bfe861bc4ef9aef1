/*
 * Dialog that shows a prop's name, type and effect and, when the prop links to a skill, offers a
 * detail link that opens that skill's illustration page. The constructor sets the layout, binds
 * the views and gets skillDao from the application component, so a show method can be called
 * straight after construction. Each show method fills the same three text views from a different
 * source type and records the skill id in pendingSkillId. tvDetailClick reads that id, queries the
 * skill on an IO thread, then opens the detail activity on the main thread and dismisses the
 * dialog.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.IllustrationItem;
import com.calretro.gs.kdyg.bean.PropInfo;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

public class PropIllustrationDetailDialog extends BaseDialog {

    /**
     * Used to launch IllustrationDetailActivity once a skill has been found.
     */
    public Context context;

    @Bind(R.id.tvName)
    TextView tvName;

    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvEffect)
    TextView tvEffect;


    @Bind(R.id.tvDetail)
    TextView tvDetail;

    @Inject
    SkillDao skillDao;

    /**
     * Skill id of the prop shown last. A value of 0 means no linked skill, and in that case the
     * show methods hide tvDetail.
     */
    private int pendingSkillId;

    public PropIllustrationDetailDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.pm_dialog_illustration_prop_detail);
        // Binding must come after setContentView because the binder looks the views up in that
        // content. The injection step needs the application object to be MyApplication, or the
        // cast throws ClassCastException.
        ButterKnife.bind(this);
        MyApplication myApplication= (MyApplication) context.getApplicationContext();
        myApplication.getAppComponent().inject(this);
    }

    @OnClick(R.id.rlClose)
    void rlCloseClick(){
        dismiss();
    }

    /**
     * Returns this so calls can be chained. A SkillId of 0 hides the detail link; any other value
     * shows it and keeps the id for tvDetailClick.
     */
    public final PropIllustrationDetailDialog showPropInfo(PropInfo propInfo) {
        tvName.setText(propInfo.Name);
        tvType.setText(propInfo.TypeName);
        tvEffect.setText(propInfo.PropsEffect);
        tvDetail.setVisibility(propInfo.SkillId == 0 ? View.GONE : View.VISIBLE);
        pendingSkillId = propInfo.SkillId;
        return this;
    }

    /**
     * Same mapping as showPropInfo, but read through Prop's getters.
     */
    public final PropIllustrationDetailDialog showProp(Prop prop) {
        tvName.setText(prop.getName());
        tvType.setText(prop.getTypeName());
        tvEffect.setText(prop.getPropsEffect());
        tvDetail.setVisibility(prop.getSkillId() == 0 ? View.GONE : View.VISIBLE);
        pendingSkillId = prop.getSkillId();
        return this;
    }

    /**
     * Same mapping again, for an IllustrationItem.
     */
    public final PropIllustrationDetailDialog showIllustrationItem(IllustrationItem item) {
        tvName.setText(item.getName());
        tvType.setText(item.getTypeName());
        tvEffect.setText(item.getPropsEffect());
        tvDetail.setVisibility(item.getSkillId() == 0 ? View.GONE : View.VISIBLE);
        pendingSkillId = item.getSkillId();
        return this;
    }


    @OnClick(R.id.tvDetail)
    void tvDetailClick(){
        // Look up the skill off the main thread, then open its detail page
        Observable.just(pendingSkillId)
                .map(new Func1() {
                    @Override
                    public Object call(Object value) {
                        // Observable.just captured pendingSkillId at click time, so a later show
                        // call does not change a lookup that is already running. subscribeOn(io)
                        // places this query off the main thread.
                        Integer integer = (Integer) value;
                        // greenDAO's unique() returns the single row whose Id equals the pending
                        // id and throws if more than one row matches.
                        return skillDao.queryBuilder().where(SkillDao.Properties.Id.eq(integer))
                                .unique();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object value) {
                        // This runs on the main thread because of observeOn, which is where the
                        // activity start and dismiss happen.
                        openSkillDetail((Skill) value);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object value) {
                        // Query failures arrive here and are only printed. openSkillDetail is
                        // never reached, so the dialog stays open.
                        printError((Throwable) value);
                    }
                });

    }

    private void openSkillDetail(Skill skill){
        // The entity id is narrowed with intValue, and the literal "skill" is passed along with
        // it. Dismissing after the start closes the dialog once the detail page has been launched.
        IllustrationDetailActivity.start(context, skill.getId().intValue(), skill.getUrl(), skill.getName(), "skill",skill.getImg());
        dismiss();
    }

    private static void printError(Throwable throwable){
        throwable.printStackTrace();
    }

}
