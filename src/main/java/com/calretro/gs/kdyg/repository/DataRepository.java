/*
 * Connects the screens to two data sources: a remote API that takes encrypted JSON request bodies,
 * and local DAO-backed tables for illustrations, props, skills and pets. Every remote call starts
 * from device info, adds either a stored per-kind version or extra keys, encrypts the string's
 * bytes and posts them. For the synced kinds, a load method returns the current table rows and
 * then whatever a caller-supplied PublishSubject carries later. The matching fetch method, on a
 * successful response, rewrites that table and pushes the fresh rows into the same subject. The
 * filter methods narrow lists already in memory, and -1 means no constraint.
 */
package com.calretro.gs.kdyg.repository;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.bean.BarrierCateAllResult;
import com.calretro.gs.kdyg.bean.BarrierHotResult;
import com.calretro.gs.kdyg.bean.BooleanResult;
import com.calretro.gs.kdyg.bean.CollectionAllResult;
import com.calretro.gs.kdyg.bean.CollectionClearResult;
import com.calretro.gs.kdyg.bean.CollectionResult;
import com.calretro.gs.kdyg.bean.MainIllustrationResult;
import com.calretro.gs.kdyg.bean.PetInfo;
import com.calretro.gs.kdyg.bean.PetInfoAllResult;
import com.calretro.gs.kdyg.bean.PetInfoData;
import com.calretro.gs.kdyg.bean.PropHotResult;
import com.calretro.gs.kdyg.bean.PropInfo;
import com.calretro.gs.kdyg.bean.PropInfoAllResult;
import com.calretro.gs.kdyg.bean.PropInfoData;
import com.calretro.gs.kdyg.bean.SearchResult;
import com.calretro.gs.kdyg.bean.SkillInfo;
import com.calretro.gs.kdyg.bean.SkillInfoAllResult;
import com.calretro.gs.kdyg.bean.SkillInfoData;
import com.calretro.gs.kdyg.bean.StartUpResult;
import com.calretro.gs.kdyg.bean.WeatherInfoAllResult;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.Illustration;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.db.PetCate;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.SettingsPrefs;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Fields are set by field injection after the no-argument constructor returns, so none of them can
 * be used inside the constructor.
 */
public final class DataRepository {
    // Request parameters are sent as an encrypted JSON body
    private static final MediaType octetStreamType = MediaType.parse("application/octet-stream");

    /**
     * requestParams supplies the device-info JSON that every request here starts from, and
     * versionStore holds the per-kind versions sent with the full-list and category requests.
     */
    @Inject DeviceInfoProvider requestParams;
    @Inject Encryptor encryptor;
    @Inject PokeMonApi api;
    @Inject SettingsPrefs versionStore;
    @Inject PetCateDao petCateDao;
    @Inject PetDao petDao;
    @Inject BarrierDao barrierDao;
    @Inject BarrierSectionDao barrierSectionDao;
    @Inject PropDao propDao;
    @Inject SkillDao skillDao;
    @Inject IllustrationDao illustrationDao;

    @Inject
    @Singleton
    public DataRepository() {

    }

    /**
     * Emits the stored rows for one modular first, then each list the subject carries afterwards.
     * Concat subscribes to the subject only after the query completes, so pushes made before then
     * are not seen, and the combined stream completes only when the subject does. The query runs
     * on the io scheduler and results arrive on the main thread.
     */
    public final Observable<List<Illustration>> getIllustrationsByModular(String modular, PublishSubject<List<Illustration>> observer) {
        return Observable.concat(
                Observable.fromCallable(() -> illustrationDao.queryBuilder().where(IllustrationDao.Properties.Modular.eq(modular)).list()),
                observer
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final Observable<MainIllustrationResult> fetchHotPets(PublishSubject<List<Illustration>> observer) {
        // Hot-list requests send plain device info with no stored version.
        byte[] encrypted = Encryptor.encrypt(requestParams.getDeviceInfo().toString().getBytes());

        return api.getPetHot(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    // Code 0 counts as success; any other code, or a null result, leaves the
                    // stored rows and the subject untouched while the result still reaches the
                    // subscriber. This step sits before observeOn, so the database writes are not
                    // moved onto the main thread.
                    if(result != null && result.Code == 0) {
                        saveIllustrations(result.Data, "pet", observer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same flow as fetchHotPets, but rows are written and read under modular "skill".
     */
    public final Observable<MainIllustrationResult> fetchHotSkills(PublishSubject<List<Illustration>> observer) {
        byte[] encrypted = Encryptor.encrypt(requestParams.getDeviceInfo().toString().getBytes());

        return api.getSkillHot(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    if(result != null && result.Code == 0) {
                        saveIllustrations(result.Data, "skill", observer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A non-empty list replaces every row of that modular, and an empty one keeps the old rows.
     * Either way the subject then receives what the table holds for the modular, so subscribers of
     * getIllustrationsByModular see the refresh.
     */
    private void saveIllustrations(List<Illustration> illustrations, String modular, PublishSubject<List<Illustration>> observer) {
        if(!illustrations.isEmpty()) {
            // Deletes only this modular's rows, so for example skill rows survive a pet refresh.
            illustrationDao.queryBuilder().where(IllustrationDao.Properties.Modular.eq(modular)).buildDelete().executeDeleteWithoutDetachingEntities();

            for(Illustration illustration : illustrations) {
                // Stamped before insert so that the modular query below, and the one in
                // getIllustrationsByModular, find these rows.
                illustration.setModular(modular);
                illustrationDao.insert(illustration);
            }
        }

        observer.onNext(illustrationDao.queryBuilder().where(IllustrationDao.Properties.Modular.eq(modular)).list());
    }

    /**
     * This call and the barrier and weather calls return the api observable as it is, with no
     * schedulers and no storage, so the caller picks the threads and handles the result.
     */
    public final Observable<PropHotResult> fetchHotProps() {
        byte[] encrypted = Encryptor.encrypt(requestParams.getDeviceInfo().toString().getBytes());

        return api.getPropHot(RequestBody.create(octetStreamType, encrypted));
    }

    public final Observable<BarrierHotResult> fetchHotBarriers() {
        byte[] encrypted = Encryptor.encrypt(requestParams.getDeviceInfo().toString().getBytes());

        return api.getBarrierHot(RequestBody.create(octetStreamType, encrypted));
    }

    /**
     * Sends the stored barrier version with the device info, but this method only reads that
     * version and never writes a new one.
     */
    public final Observable<BarrierCateAllResult> fetchBarrierCates() {
        byte[] encrypted = Encryptor.encrypt(requestParams.buildDeviceInfo(versionStore.getBarrierVersion()).toString().getBytes());

        return api.getAllBarrierCate(RequestBody.create(octetStreamType, encrypted));
    }

    /**
     * Same local-then-subject pattern as getIllustrationsByModular, but no schedulers are applied,
     * so the query runs on whatever thread subscribes.
     */
    public final Observable<List<Prop>> loadLocalProps(PublishSubject<List<Prop>> observer) {
        return Observable.concat(
                Observable.fromCallable(() -> propDao.queryBuilder().list()),
                observer
        );
    }

    /**
     * On success the new version is stored before saveProps rebuilds the table. A null subject is
     * allowed: the table is still rebuilt, but nothing is published.
     */
    public final Observable<PropInfoAllResult> fetchAllProps(PublishSubject<List<Prop>> observer) {
        byte[] encrypted = Encryptor.encrypt(requestParams.buildDeviceInfo(versionStore.getPropVersion()).toString().getBytes());

        return api.getAllPropInfo(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    if(result != null && result.Code == 0) {
                        PropInfoData data = result.Data;

                        versionStore.setPropVersion(data.Version);
                        saveProps(data.list, observer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void saveProps(List<PropInfo> infos, PublishSubject<List<Prop>> observer) {
        // An empty list keeps the old rows but still publishes them.
        if(!infos.isEmpty()) {
            propDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();

            for(PropInfo info : infos) {
                // The table was just emptied, so this count only catches ids repeated within
                // infos. For ids [5, 7, 5] it inserts 5 and 7 and skips the second 5, so the first
                // occurrence's fields are kept.
                if(propDao.queryBuilder().where(PropDao.Properties.Id.eq(info.Id)).count() <= 0) {
                    Prop prop = new Prop(
                            info.TypeId,
                            info.TypeName,
                            info.PropsEffect,
                            info.Id,
                            info.Name,
                            info.Img,
                            info.Url,
                            info.SkillId
                    );
                    propDao.insert(prop);
                }
            }
        }

        // With a null observer the rows are saved without being published.
        if(observer != null) observer.onNext(propDao.queryBuilder().list());
    }

    public final Observable<List<Skill>> loadLocalSkills(PublishSubject<List<Skill>> observer) {
        return Observable.concat(
                Observable.fromCallable(() -> skillDao.queryBuilder().list()),
                observer
        );
    }

    /**
     * Same flow as fetchAllProps for skills, and it also stores the version before the list.
     */
    public final Observable<SkillInfoAllResult> fetchAllSkills(PublishSubject<List<Skill>> observer) {
        byte[] encrypted = Encryptor.encrypt(requestParams.buildDeviceInfo(versionStore.getSkillVersion()).toString().getBytes());

        return api.getAllSkillInfo(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    if(result != null && result.Code == 0) {
                        SkillInfoData data = result.Data;

                        versionStore.setSkillVersion(data.Version);
                        saveSkills(data.list, observer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void saveSkills(List<SkillInfo> infos, PublishSubject<List<Skill>> observer) {
        if(!infos.isEmpty()) {
            skillDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();

            // Unlike saveProps, there is no per-id check here, so every entry in infos becomes an
            // insert.
            for(SkillInfo info : infos) {
                Skill skill = new Skill(
                        info.SerieId,
                        info.ClassifyId,
                        info.Id,
                        info.Name,
                        info.Img,
                        info.Url
                );
                skillDao.insert(skill);
            }
        }

        if(observer != null) observer.onNext(skillDao.queryBuilder().list());
    }

    /**
     * attachCates runs inside the callable, so each pet's cate ids are read at subscription time
     * along with the pet rows.
     */
    public final Observable<List<Pet>> loadLocalPets(PublishSubject<List<Pet>> observer) {
        return Observable.concat(
                Observable.fromCallable(() -> attachCates(petDao.queryBuilder().list())),
                observer
        );
    }

    /**
     * Mirrors fetchAllProps for pets, but stores the version after the list. The list handed to the
     * observer has cate ids attached by attachCates.
     */
    public final Observable<PetInfoAllResult> fetchAllPets(PublishSubject<List<Pet>> observer) {
        byte[] encrypted = Encryptor.encrypt(requestParams.buildDeviceInfo(versionStore.getPetVersion()).toString().getBytes());

        return api.getAllPetInfo(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> {
                    if(result != null && result.Code == 0) {
                        PetInfoData data = result.Data;

                        // The version is stored only once the pets are, so a save that fails is
                        // asked for again by the next sync.
                        savePets(data.list, observer);
                        versionStore.setPetVersion(data.Version);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronized on this repository, so two pet saves cannot interleave their delete and insert
     * steps. The other save methods take no such lock.
     */
    private synchronized void savePets(List<PetInfo> infos, PublishSubject<List<Pet>> observer) {
        if(!infos.isEmpty()) {
            // Both tables are cleared together, so no cate row is left linked to a pet from the
            // old list.
            petDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
            petCateDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();

            for(PetInfo info : infos) {
                Pet pet = new Pet(
                        info.PetNo,
                        info.CateRarity,
                        info.CateNumber,
                        info.Name,
                        info.Img,
                        info.Url,
                        info.Id
                );
                petDao.insert(pet);

                // Adds one PetCate row per entry in info.Cates, linked back through info.Id. A
                // repeated cate id gives repeated rows, and a null Cates gives none.
                if(info.Cates != null) for(int cateId : info.Cates) {
                    PetCate cate = new PetCate(null, cateId, info.Id);
                    petCateDao.insert(cate);
                }
            }
        }

        // Published with cates attached so that filterPets can match by cate id.
        if(observer != null) observer.onNext(attachCates(petDao.queryBuilder().list()));
    }

    /**
     * Fills each pet's cate list in place from PetCate rows whose PetId equals pet.getId();
     * savePets writes that PetId from info.Id. This costs one query per pet. A pet with rows for
     * cates 3 and 3 gets [3, 3], and a pet with no rows gets an empty list. The returned list is
     * new, but it holds the same Pet objects.
     */
    private List<Pet> attachCates(List<Pet> pets) {
        List<Pet> result = new ArrayList<>();

        for(Pet pet : pets) {
            List<PetCate> cates = petCateDao.queryBuilder().where(PetCateDao.Properties.PetId.eq(pet.getId())).list();
            List<Integer> cateIds = new ArrayList<>();

            for(PetCate cate : cates) cateIds.add(cate.getCateId());

            pet.setCates(cateIds);

            result.add(pet);
        }

        return result;
    }

    /**
     * Each -1 turns its filter off, and all the remaining filters must pass. For example, cateId
     * -1, rarity 2, number -1 keeps every pet of rarity 2. The cate check needs getCates() to be
     * set already, as attachCates does. Items are emitted on the io scheduler with no observeOn.
     */
    public final Observable<Pet> filterPets(int cateId, int rarity, int number, List<Pet> pets) {
        return Observable.from(pets)
                .subscribeOn(Schedulers.io())
                .filter(pet -> rarity == -1 || pet.getCateRarity() == rarity)
                .filter(pet -> number == -1 || pet.getCateNumber() == number)
                .filter(pet -> cateId == -1 || pet.getCates().contains(cateId));
    }

    /**
     * Same -1 rule: serieId 4 with classifyId -1 keeps every skill in series 4.
     */
    public final Observable<Skill> filterSkills(int serieId, int classifyId, List<Skill> skills) {
        return Observable.from(skills)
                .subscribeOn(Schedulers.io())
                .filter(skill -> serieId == -1 || skill.getSerieId() == serieId)
                .filter(skill -> classifyId == -1 || skill.getClassifyId() == classifyId);
    }

    /**
     * A typeId of -1 keeps every prop.
     */
    public final Observable<Prop> filterProps(int typeId, List<Prop> props) {
        return Observable.from(props)
                .subscribeOn(Schedulers.io())
                .filter(prop -> typeId == -1 || prop.getTypeId() == typeId);
    }

    /**
     * Adds the search text under Name before encrypting. The three search helpers differ only in
     * which api method they call.
     */
    private Observable<SearchResult> searchPets(String name) {
        JSONObject deviceInfo = requestParams.getDeviceInfo();
        deviceInfo.put("Name", name);

        byte[] encrypted = Encryptor.encrypt(deviceInfo.toString().getBytes());

        return api.searchPetInfo(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    private Observable<SearchResult> searchProps(String name) {
        JSONObject deviceInfo = requestParams.getDeviceInfo();
        deviceInfo.put("Name", name);

        byte[] encrypted = Encryptor.encrypt(deviceInfo.toString().getBytes());

        return api.searchPropInfo(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    private Observable<SearchResult> searchSkills(String name) {
        JSONObject deviceInfo = requestParams.getDeviceInfo();
        deviceInfo.put("Name", name);

        byte[] encrypted = Encryptor.encrypt(deviceInfo.toString().getBytes());

        return api.searchSkillInfo(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    /**
     * The item is identified by its modular and id, sent as ContentModular and ContentId;
     * clearCollection sends the same pair.
     */
    public final Observable<CollectionResult> addCollection(String modular, long contentId) {
        JSONObject deviceInfo = requestParams.getDeviceInfo();
        deviceInfo.put("ContentModular", modular);
        deviceInfo.put("ContentId", contentId);

        byte[] encrypted = Encryptor.encrypt(deviceInfo.toString().getBytes());

        return api.collect(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    public final Observable<CollectionClearResult> clearCollection(String modular, long contentId) {
        JSONObject deviceInfo = requestParams.getDeviceInfo();
        deviceInfo.put("ContentModular", modular);
        deviceInfo.put("ContentId", contentId);

        byte[] encrypted = Encryptor.encrypt(deviceInfo.toString().getBytes());

        return api.clearCollection(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    private Observable<CollectionAllResult> fetchCollections() {
        byte[] encrypted = Encryptor.encrypt(requestParams.getDeviceInfo().toString().getBytes());

        return api.getAllCollections(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Like the other request-only calls here, only subscribeOn(io) is applied, so results arrive
     * off the main thread unless the caller adds observeOn.
     */
    public final Observable<StartUpResult> requestStartUp() {
        byte[] encrypted = Encryptor.encrypt(requestParams.getDeviceInfo().toString().getBytes());

        return api.startUp(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Feedback and Contact travel inside the same encrypted device-info JSON as the other fields.
     */
    public final Observable<BooleanResult> submitFeedback(String feedback, String contact) {
        JSONObject deviceInfo = requestParams.getDeviceInfo();
        deviceInfo.put("Feedback", feedback);
        deviceInfo.put("Contact", contact);

        byte[] encrypted = Encryptor.encrypt(deviceInfo.toString().getBytes());

        return api.feedBack(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads the stored weather version but does not update it here, and no schedulers are applied.
     */
    public final Observable<WeatherInfoAllResult> fetchWeatherInfos() {
        byte[] encrypted = Encryptor.encrypt(requestParams.buildDeviceInfo(versionStore.getWeatherVersion()).toString().getBytes());

        return api.getAllWeatherInfo(RequestBody.create(octetStreamType, encrypted));
    }

    /**
     * Always requests page 1 with a page size of 150; this method never asks for later pages.
     */
    public final Observable<SearchResult> searchByTab(String tab, String name) {
        JSONObject deviceInfo = requestParams.getDeviceInfo();
        deviceInfo.put("PageIndex", 1);
        deviceInfo.put("PageSize", 150);
        deviceInfo.put("Tab", tab);
        deviceInfo.put("Name", name);

        byte[] encrypted = Encryptor.encrypt(deviceInfo.toString().getBytes());

        return api.search(RequestBody.create(octetStreamType, encrypted))
                .subscribeOn(Schedulers.io());
    }
}
