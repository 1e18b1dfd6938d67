/*
 * Drives the home screen of a water-intake tracker: a carousel of serving sizes, a list of today's
 * drinks and a progress indicator toward the daily goal. initView loads the built-in and stored
 * serving sizes and today's drink records from ObjectBox into two in-memory lists, which every
 * later method reads and changes. clickDrink either adds a custom serving size or logs a drink,
 * then animates the totals and posts the goal/total pair on EventBus. The left and right handlers
 * move currentVolumePosition around the size list, and EventBus setting events reload the user and
 * recompute the goal or the next reminder time.
 */
package com.ixlalor.hydrationtracker.home;

import android.animation.ValueAnimator;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hydration.BoxStoreHolder;
import app.hydration.home.DrinkAnimationListener;
import app.hydration.model.chart.IntPair;
import app.hydration.model.chart.StringValue;
import app.hydration.settings.prefs.DateSetting;
import app.hydration.settings.prefs.IntSetting;
import app.hydration.sound.FirebaseEventSender;

import app.shared.lib.utils.DateUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.ixlalor.hydrationtracker.R;
import com.ixlalor.hydrationtracker.SplashActivity;
import com.ixlalor.hydrationtracker.base.BaseAdFragment;
import com.ixlalor.hydrationtracker.dao.User;
import com.ixlalor.hydrationtracker.main.AutoDrinkEvent;
import com.tencent.mmkv.MMKV;

import io.objectbox.Box;
import io.objectbox.query.Query;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.qiujuer.genius.ui.widget.Loading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseAdFragment {

    @BindView(R.id.recycler_drinked)
    public RecyclerView recyclerViewDrinked;
    @BindView(R.id.image_water_left)
    public ImageView imageViewLeft;
    @BindView(R.id.text_water_previous)
    public TextView textViewPrevious;
    @BindView(R.id.text_water_current)
    public TextView textViewCurrent;
    @BindView(R.id.text_water_next)
    public TextView textViewNext;
    @BindView(R.id.text_home_drinked)
    public TextView textViewDrinked;
    @BindView(R.id.text_home_total)
    public TextView textViewTotal;
    @BindView(R.id.progress_drinked)
    public Loading loadingDrinked;
    @BindView(R.id.text_next_time)
    public TextView textViewNextTime;
    @BindView(R.id.layout_ad)
    public RelativeLayout layoutAd;
    public DrinkedAdapter drinkedAdapter;
    /**
     * Kept sorted newest first; the adapter is built over this same list, so each change here is
     * followed by notifyDataSetChanged.
     */
    public List<DrinkedWater> drinkedWaters = new ArrayList<>(); //Objectbox DB cache copy, only save the today's datas;
    /**
     * Sorted ascending by volume, so the Integer.MAX_VALUE entry always ends up last and acts as
     * the add-new action rather than a real volume.
     */
    public List<WaterVolume> waterVolumes = new ArrayList<>();
    public Animation slideOutLeftAnimation,slideOutRightAnimation;
    /**
     * Index into waterVolumes of the selected size, saved under "current_volume_position" after
     * each left or right move.
     */
    public int currentVolumePosition;
    public Box<WaterVolume> waterVolumeBox;
    public Box<DrinkedWater> drinkedWaterBox;
    public User user;
    /**
     * Taken from the user at start and replaced by IntSetting events; it is the divisor for every
     * progress value.
     */
    public int dailyGoal;
    /**
     * Recomputed from drinkedWaters each time rather than adjusted, so an edited record changes
     * the total correctly.
     */
    public int drinkedVolume;
    public final String tag = HomeFragment.class.getSimpleName();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View root) {
        initBannerAd();
        initInterstitialAd();
        // The built-in sizes are never written to the box; only custom sizes are stored and merged
        // in below.
        waterVolumes.add(new WaterVolume(100));
        waterVolumes.add(new WaterVolume(200));
        waterVolumes.add(new WaterVolume(300));
        waterVolumes.add(new WaterVolume(400));
        waterVolumes.add(new WaterVolume(500));
        // Integer.MAX_VALUE marks the "add new volume" entry
        waterVolumes.add(new WaterVolume(Integer.MAX_VALUE));
        waterVolumeBox = BoxStoreHolder.getBoxStore().boxFor(WaterVolume.class);
        List<WaterVolume> dbData = null;
        // A failed read is ignored and leaves only the built-in sizes.
        try {
            dbData = waterVolumeBox.getAll();
        } catch (Exception exception){

        }
        if(dbData != null && dbData.size() > 0){
            waterVolumes.addAll(dbData);
            Collections.sort(waterVolumes,(o1, o2) -> o1.volume - o2.volume);
        }
        // Defaults to 1, which selects 200 when only the six built-in entries exist.
        currentVolumePosition = MMKV.defaultMMKV().getInt("current_volume_position",1);
        updateVolumeLabels();
        slideOutLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left);
        slideOutRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_right);

        //Init the drined water list
        drinkedWaterBox = BoxStoreHolder.getBoxStore().boxFor(DrinkedWater.class);
        // Builds the range from midnight today to midnight tomorrow: setting HOUR_OF_DAY to 24 on
        // the default lenient Calendar rolls over to 00:00 of the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        Date begin = calendar.getTime();
        calendar.set(Calendar.HOUR_OF_DAY,24);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        Date end = calendar.getTime();
        Query<DrinkedWater> query = drinkedWaterBox.query().between(DrinkedWater_.time,begin,end).build();
        List<DrinkedWater> list = query.find();
        if(list != null && list.size() > 0){
            drinkedWaters.addAll(list);
        }
        // Newest first; every later insert or edit re-sorts with this same comparator.
        Collections.sort(drinkedWaters,(o1, o2) -> o2.time.compareTo(o1.time));
        drinkedAdapter = new DrinkedAdapter(R.layout.item_water_drinked, drinkedWaters);
        // Child clicks open an edit dialog that works on editModel, a copy, so picking a time and
        // then cancelling leaves the list item untouched.
        drinkedAdapter.setOnItemChildClickListener((adapter, view, positionNumber) -> {
            DrinkedWater model = (DrinkedWater)adapter.getItem(positionNumber);
            DrinkedWater editModel = new DrinkedWater(model.time,model.volume);
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_drinked_water,null);
            View timeLayout = dialogView.findViewById(R.id.layout_edit_time);
            TextView textTime = dialogView.findViewById(R.id.text_edit_time);
            textTime.setText(DateUtils.formatTime(editModel.time));
            EditText editText = dialogView.findViewById(R.id.edit_edit_volume);
            editText.setText(model.volume+"");
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), (view1, hourOfDay, minute) -> {
                // The picker result updates only the copy and its label until the dialog is
                // confirmed.
                editModel.time = DateUtils.dateAt(editModel.time,hourOfDay,minute);
                textTime.setText(DateUtils.formatTime(editModel.time));
            }, DateUtils.getHour(editModel.time.getTime()),DateUtils.getMinute(editModel.time.getTime()),false);
            timeLayout.setOnClickListener(view1 -> {
                timePickerDialog.show();
            });
            DateUtils.showDialog(getContext(),"",dialogView,"",(dialog,which) -> {
                String volume = editText.getText().toString();
                // An empty volume field changes nothing; otherwise the list is re-sorted because
                // the time may have moved, the totals are recomputed, and the edited record is
                // written back with put.
                if(!TextUtils.isEmpty(volume)){
                    model.time = editModel.time;
                    model.volume = Integer.parseInt(volume);
                    Collections.sort(drinkedWaters,(o1, o2) -> o2.time.compareTo(o1.time));
                    drinkedAdapter.notifyDataSetChanged();
                    updateDrinkedTotal();
                    drinkedWaterBox.put(model);
                }
            },"",null);
        });
        recyclerViewDrinked.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewDrinked.setAdapter(drinkedAdapter);

        // Without a user there is no goal, so the screen opens SplashActivity and finishes the
        // host activity instead of completing setup.
        user = DateUtils.getUser();
        if(user != null){
            dailyGoal = user.getRecommendWater();
            updateDrinkedTotal();
            refreshNextTime();
            // auto_drink is a one-shot flag: one drink is logged and the flag is cleared so the
            // next initView does not log again.
            boolean drinkWater = MMKV.defaultMMKV().getBoolean("auto_drink",false);
            if(drinkWater){
                clickDrink();
                MMKV.defaultMMKV().putBoolean("auto_drink",false);
            }
        }else{
            startActivity(new Intent(getContext(),SplashActivity.class));
            if(getActivity() != null){
                getActivity().finish();
            }
        }
    }

    /**
     * Logs the selected size as a drink, or, when the selection is the MAX_VALUE entry, opens a
     * dialog that adds a new size instead.
     */
    @OnClick(R.id.layout_drink)
    public void clickDrink(){
        FirebaseEventSender.logEvent("drink_click");
        int currentVolume = waterVolumes.get(currentVolumePosition).volume;
        if(currentVolume == Integer.MAX_VALUE){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_water_volume_add,null);
            EditText dialogEdit = view.findViewById(R.id.edit_volume);
            DateUtils.showDialog(getContext(),"",view, ""
                    , (dialog, which) -> {
                        String stringVolume = dialogEdit.getText().toString();
                        if(!TextUtils.isEmpty(stringVolume)){
                            //add the volume in database and local,if the volume already exist then do nothing
                            int volume = Integer.parseInt(stringVolume);
                            // Duplicates are detected by value; an existing size leaves both the
                            // list and the selection unchanged.
                            boolean isExist = false;
                            for(WaterVolume waterVolume: waterVolumes){
                                if(waterVolume.volume == volume){
                                    isExist = true;
                                    break;
                                }
                            }
                            if(!isExist){
                                WaterVolume waterVolume = new WaterVolume(volume);
                                waterVolumes.add(waterVolume);
                                Collections.sort(waterVolumes,(o1, o2) -> o1.volume - o2.volume);
                                // indexOf matches by reference because WaterVolume has no equals,
                                // so it finds this new object after the sort; adding 250 to the
                                // built-in sizes gives index 2.
                                currentVolumePosition = waterVolumes.indexOf(waterVolume);
                                updateVolumeLabels();
                                // put assigns the new size an id and stores it, so the next
                                // initView reloads it.
                                waterVolumeBox.put(waterVolume);
                            }
                        }
                    },"",null);
        }else{
            // The drink is stamped with the current time, added to the shared list and re-sorted
            // so it shows first.
            DrinkedWater drinkedWater = new DrinkedWater(new Date(),currentVolume);
            drinkedWaters.add(drinkedWater);
            Collections.sort(drinkedWaters,(o1, o2) -> o2.time.compareTo(o1.time));
            drinkedAdapter.notifyDataSetChanged();

            //update progress
            Log.e(tag,"updateWaterDrinkedWithAnimation");
            // oldWater is the total before this drink and the start of the count-up; with 600
            // already drunk, a 200 drink counts from 600 to 800 over one second.
            int oldWater = drinkedVolume;
            drinkedVolume = 0;
            for(DrinkedWater water : drinkedWaters){
                drinkedVolume += water.volume;
            }
            textViewTotal.setText(dailyGoal+"");
            // The progress animation starts from the value the indicator currently shows and ends
            // at total/goal, e.g. 800/2000 = 0.4.
            float originProgress = loadingDrinked.getProgress();
            float progress = (float)drinkedVolume/(float)dailyGoal;
            ValueAnimator remindDateAnimator = ValueAnimator.ofInt(oldWater,drinkedVolume);
            remindDateAnimator.setDuration(1000);
            remindDateAnimator.addUpdateListener(animation -> {
                // Guards against animation ticks that arrive after unbind has cleared the view
                // fields.
                if(textViewDrinked != null){
                    textViewDrinked.setText(animation.getAnimatedValue()+"");
                }
            });
            remindDateAnimator.start();
            ValueAnimator progressAnimator = ValueAnimator.ofFloat(originProgress,progress);
            progressAnimator.setDuration(1000);
            progressAnimator.addUpdateListener(animation -> {
                if(loadingDrinked != null){
                    loadingDrinked.setProgress((float)animation.getAnimatedValue());
                }
            });
            // DrinkAnimationListener receives this fragment and reacts to the progress animator's
            // lifecycle.
            progressAnimator.addListener(new DrinkAnimationListener(HomeFragment.this));
            progressAnimator.start();
            // Posted as a normal event here, whereas updateDrinkedTotal posts the same pair as a
            // sticky one.
            EventBus.getDefault().post(new IntPair(dailyGoal,drinkedVolume));
            // The record is stored only after the screen has been updated.
            drinkedWaterBox.put(drinkedWater);
        }
    }

    /**
     * Lets another component run the same path as tapping the drink area, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoDrinkEvent event){
        clickDrink();
    }

    /**
     * Shows the next time at the wake-up minute: the current hour if that minute has not passed
     * yet, otherwise the next hour. At 14:40 with a wake-up minute of 30, 40 > 30 gives 15:30; at
     * exactly 14:30 the result stays 14:30. The same time is also posted as an HH:mm string on
     * EventBus.
     */
    public final void refreshNextTime(){
        if(user == null){
            return;
        }
        long time = System.currentTimeMillis();
        int hour = DateUtils.getHour(time);
        int minute = DateUtils.getMinute(time);
        int wakeMinute = DateUtils.getMinute(user.getWakeUp().getTime());
        if(minute > wakeMinute){
            hour++;
        }
        time = DateUtils.timeAt(time,hour,wakeMinute);
        textViewNextTime.setText(DateUtils.formatTimeMillis(time));
        EventBus.getDefault().post(new StringValue(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time))));
    }

    /**
     * Changes the labels 200 ms after a move so the slide-out animation plays first; errors are
     * ignored, and the subscription is kept in the inherited disposable field.
     */
    public final void scheduleRefresh(){
        disposable = Observable.timer(200,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignore -> {
                    updateVolumeLabels();
                    checkInterstitialAd();
                },error ->{
                });
    }

    /**
     * On a goal change the user is reloaded, but the goal comes from the event value, not from the
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntSetting setting) {
        user = DateUtils.getUser();
        dailyGoal = setting.value;
        updateDrinkedTotal();
    }

    /**
     * On a wake-up change the user is reloaded so refreshNextTime reads the new minute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DateSetting setting) {
        user = DateUtils.getUser();
        refreshNextTime();
    }

    @Override
    public void logPageEnd(){
        FirebaseEventSender.logPageShow(tag);
    }

    /**
     * Logs the request, then attaches a banner whose listener logs load, open and click events
     * under this fragment's tag and the home banner string.
     */
    @Override
    public void initBannerAd() {
        FirebaseEventSender.logAdRequest(tag,getString(R.string.ad_home_banner1),"banner");
        adView = DateUtils.createBannerAd(getContext(),DateUtils.getAdSize(),"ca-app-pub-0000000000000000/0000000000", new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                FirebaseEventSender.logAdAppear(tag,getString(R.string.ad_home_banner1),"banner");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                FirebaseEventSender.logAdShow(tag,getString(R.string.ad_home_banner1),"banner");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                FirebaseEventSender.logAdClick(tag,getString(R.string.ad_home_banner1),"banner");
            }
        });
        layoutAd.addView(adView);
    }

    /**
     * Recomputes the total from the list and redraws the text and progress without animation; for
     * drinks of 300 and 200 with a 2000 goal it shows 500 and a progress of 0.25. The pair is
     * posted sticky so subscribers that register later still receive it.
     */
    public final void updateDrinkedTotal(){
        drinkedVolume = 0;
        for(DrinkedWater drinkedWater : drinkedWaters){
            drinkedVolume += drinkedWater.volume;
        }
        textViewTotal.setText(dailyGoal+"");
        textViewDrinked.setText(drinkedVolume+"");
        loadingDrinked.setProgress((float)drinkedVolume/(float)dailyGoal);
        loadingDrinked.invalidate();
        Log.e(tag,"updateWaterDrinked");
        EventBus.getDefault().postSticky(new IntPair(dailyGoal,drinkedVolume));
    }

    /**
     * Shows the selected size and its neighbours with wrap-around: at position 0 of six entries,
     * previous is -1 + 6 = 5 (the add-new entry) and next is 1. The MAX_VALUE entry is shown as
     * the add-new string instead of a number.
     */
    public final void updateVolumeLabels() {
        int previousPosition = currentVolumePosition - 1;
        if(previousPosition < 0){
            previousPosition = previousPosition + waterVolumes.size();
        }
        int nextPosition = currentVolumePosition + 1;
        if(nextPosition >= waterVolumes.size()){
            nextPosition = nextPosition - waterVolumes.size();
        }
        int currentValue = waterVolumes.get(currentVolumePosition).volume;
        int previousValue = waterVolumes.get(previousPosition).volume;
        int nextValue = waterVolumes.get(nextPosition).volume;
        String currentString = currentValue == Integer.MAX_VALUE ? getString(R.string.home_water_ad_new) : currentValue + getString(R.string.ml);
        String previousString = previousValue == Integer.MAX_VALUE ? getString(R.string.home_water_ad_new) : previousValue + getString(R.string.ml);
        String nextString = nextValue == Integer.MAX_VALUE ? getString(R.string.home_water_ad_new) : nextValue + getString(R.string.ml);
        textViewCurrent.setText(currentString);
        textViewPrevious.setText(previousString);
        textViewNext.setText(nextString);
    }

    /**
     * Recomputed on resume because the shown hour goes stale while the screen is away.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshNextTime();
    }

    @OnClick(R.id.image_water_left)
    public void onClickLeft(){
        // Adding the size before decrementing keeps the value non-negative for %; position 0 with
        // six entries becomes 6, then 5, then 5 % 6 = 5.
        currentVolumePosition = currentVolumePosition + waterVolumes.size();
        currentVolumePosition --;
        currentVolumePosition = currentVolumePosition % waterVolumes.size();
        // Only the neighbour labels animate; the new text appears when scheduleRefresh fires.
        textViewPrevious.startAnimation(slideOutRightAnimation);
        textViewNext.startAnimation(slideOutRightAnimation);
        scheduleRefresh();
        MMKV.defaultMMKV().putInt("current_volume_position",currentVolumePosition);
    }

    @OnClick(R.id.image_water_right)
    public void onClickRight(){
        // At the last index the modulo wraps the position back to 0.
        currentVolumePosition ++;
        currentVolumePosition = currentVolumePosition % waterVolumes.size();
        textViewPrevious.startAnimation(slideOutLeftAnimation);
        textViewNext.startAnimation(slideOutLeftAnimation);
        scheduleRefresh();
        MMKV.defaultMMKV().putInt("current_volume_position",currentVolumePosition);
    }
}
