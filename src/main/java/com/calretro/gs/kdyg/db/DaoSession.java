/*
 * Builds one DAO for each of the sixteen entity tables on a single SQLiteDatabase and hands them
 * out through getters. The constructor works in three passes that must stay in this order. First,
 * for every DAO class it clones the template config from daoConfigMap and sets an identity scope
 * of the requested type on the copy. Next, it builds each DAO on its copy with this session as
 * owner. Last, it registers each DAO under its entity class. Every field is final, so nothing
 * changes after construction.
 */
package com.calretro.gs.kdyg.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each with its own copy of the DaoConfig and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is the copy cloned in the constructor, not the map's template, so the identity
     * scope set on it belongs to this session alone and a second session made from the same map
     * gets a scope of its own.
     */
    private final DaoConfig petDaoConfig;
    private final DaoConfig petCateDaoConfig;
    private final DaoConfig cateDaoConfig;
    private final DaoConfig propDaoConfig;
    private final DaoConfig skillDaoConfig;
    private final DaoConfig illustrationDaoConfig;
    private final DaoConfig barrierDaoConfig;
    private final DaoConfig barrierSectionDaoConfig;
    private final DaoConfig weatherDaoConfig;
    private final DaoConfig postDaoConfig;
    private final DaoConfig navigationDaoConfig;
    private final DaoConfig collectDaoConfig;
    private final DaoConfig searchDaoConfig;
    private final DaoConfig readArticleDaoConfig;
    private final DaoConfig newArticleDaoConfig;
    private final DaoConfig readBulletinDaoConfig;

    /**
     * Built once in the constructor; the getters below always return these same instances for the
     * life of the session.
     */
    private final PetDao petDao;
    private final PetCateDao petCateDao;
    private final CateDao cateDao;
    private final PropDao propDao;
    private final SkillDao skillDao;
    private final IllustrationDao illustrationDao;
    private final BarrierDao barrierDao;
    private final BarrierSectionDao barrierSectionDao;
    private final WeatherDao weatherDao;
    private final PostDao postDao;
    private final NavigationDao navigationDao;
    private final CollectDao collectDao;
    private final SearchDao searchDao;
    private final ReadArticleDao readArticleDao;
    private final NewArticleDao newArticleDao;
    private final ReadBulletinDao readBulletinDao;

    /**
     * type applies to all sixteen DAOs alike. daoConfigMap must have an entry for every DAO class
     * used below: a missing key makes Map.get return null and the chained clone() throws
     * NullPointerException, so no session is built.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass must receive the database before any DAO is built with this session as
        // owner.
        super(db);

        // Cloning comes before initIdentityScope so the scope is set on this session's copy;
        // setting it on the map entry itself would alter the template that later sessions clone.
        petDaoConfig = daoConfigMap.get(PetDao.class).clone();
        petDaoConfig.initIdentityScope(type);

        petCateDaoConfig = daoConfigMap.get(PetCateDao.class).clone();
        petCateDaoConfig.initIdentityScope(type);

        cateDaoConfig = daoConfigMap.get(CateDao.class).clone();
        cateDaoConfig.initIdentityScope(type);

        propDaoConfig = daoConfigMap.get(PropDao.class).clone();
        propDaoConfig.initIdentityScope(type);

        skillDaoConfig = daoConfigMap.get(SkillDao.class).clone();
        skillDaoConfig.initIdentityScope(type);

        illustrationDaoConfig = daoConfigMap.get(IllustrationDao.class).clone();
        illustrationDaoConfig.initIdentityScope(type);

        barrierDaoConfig = daoConfigMap.get(BarrierDao.class).clone();
        barrierDaoConfig.initIdentityScope(type);

        barrierSectionDaoConfig = daoConfigMap.get(BarrierSectionDao.class).clone();
        barrierSectionDaoConfig.initIdentityScope(type);

        weatherDaoConfig = daoConfigMap.get(WeatherDao.class).clone();
        weatherDaoConfig.initIdentityScope(type);

        postDaoConfig = daoConfigMap.get(PostDao.class).clone();
        postDaoConfig.initIdentityScope(type);

        navigationDaoConfig = daoConfigMap.get(NavigationDao.class).clone();
        navigationDaoConfig.initIdentityScope(type);

        collectDaoConfig = daoConfigMap.get(CollectDao.class).clone();
        collectDaoConfig.initIdentityScope(type);

        searchDaoConfig = daoConfigMap.get(SearchDao.class).clone();
        searchDaoConfig.initIdentityScope(type);

        readArticleDaoConfig = daoConfigMap.get(ReadArticleDao.class).clone();
        readArticleDaoConfig.initIdentityScope(type);

        newArticleDaoConfig = daoConfigMap.get(NewArticleDao.class).clone();
        newArticleDaoConfig.initIdentityScope(type);

        readBulletinDaoConfig = daoConfigMap.get(ReadBulletinDao.class).clone();
        readBulletinDaoConfig.initIdentityScope(type);

        // DAOs are created only once all configs are ready, and each must receive the config
        // cloned from its own class's map entry, e.g. PetDao with petDaoConfig from PetDao.class.
        petDao = new PetDao(petDaoConfig, this);
        petCateDao = new PetCateDao(petCateDaoConfig, this);
        cateDao = new CateDao(cateDaoConfig, this);
        propDao = new PropDao(propDaoConfig, this);
        skillDao = new SkillDao(skillDaoConfig, this);
        illustrationDao = new IllustrationDao(illustrationDaoConfig, this);
        barrierDao = new BarrierDao(barrierDaoConfig, this);
        barrierSectionDao = new BarrierSectionDao(barrierSectionDaoConfig, this);
        weatherDao = new WeatherDao(weatherDaoConfig, this);
        postDao = new PostDao(postDaoConfig, this);
        navigationDao = new NavigationDao(navigationDaoConfig, this);
        collectDao = new CollectDao(collectDaoConfig, this);
        searchDao = new SearchDao(searchDaoConfig, this);
        readArticleDao = new ReadArticleDao(readArticleDaoConfig, this);
        newArticleDao = new NewArticleDao(newArticleDaoConfig, this);
        readBulletinDao = new ReadBulletinDao(readBulletinDaoConfig, this);

        // Registration maps each entity class to its DAO so the generic methods inherited from
        // AbstractDaoSession, such as insert(entity) or delete(entity), can choose the DAO from
        // the entity's class; an entity left out here cannot go through those methods.
        registerDao(Pet.class, petDao);
        registerDao(PetCate.class, petCateDao);
        registerDao(Cate.class, cateDao);
        registerDao(Prop.class, propDao);
        registerDao(Skill.class, skillDao);
        registerDao(Illustration.class, illustrationDao);
        registerDao(Barrier.class, barrierDao);
        registerDao(BarrierSection.class, barrierSectionDao);
        registerDao(Weather.class, weatherDao);
        registerDao(Post.class, postDao);
        registerDao(Navigation.class, navigationDao);
        registerDao(Collect.class, collectDao);
        registerDao(Search.class, searchDao);
        registerDao(ReadArticle.class, readArticleDao);
        registerDao(NewArticle.class, newArticleDao);
        registerDao(ReadBulletin.class, readBulletinDao);
    }

    /**
     * Like every getter here, returns the one DAO built in the constructor, so all callers of one
     * session share the same DAO and its identity scope.
     */
    public PetDao getPetDao() {
        return petDao;
    }

    public PetCateDao getPetCateDao() {
        return petCateDao;
    }

    public CateDao getCateDao() {
        return cateDao;
    }

    public PropDao getPropDao() {
        return propDao;
    }

    public SkillDao getSkillDao() {
        return skillDao;
    }

    public IllustrationDao getIllustrationDao() {
        return illustrationDao;
    }

    public BarrierDao getBarrierDao() {
        return barrierDao;
    }

    public BarrierSectionDao getBarrierSectionDao() {
        return barrierSectionDao;
    }

    public WeatherDao getWeatherDao() {
        return weatherDao;
    }

    public PostDao getPostDao() {
        return postDao;
    }

    public NavigationDao getNavigationDao() {
        return navigationDao;
    }

    public CollectDao getCollectDao() {
        return collectDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

    public ReadArticleDao getReadArticleDao() {
        return readArticleDao;
    }

    public NewArticleDao getNewArticleDao() {
        return newArticleDao;
    }

    public ReadBulletinDao getReadBulletinDao() {
        return readBulletinDao;
    }

}
