/*
 * Declares the Dagger bindings for the local database, built as a chain. An application Context
 * yields an open helper for the "app.db" file, the helper's writable database backs a DaoMaster,
 * the master opens a DaoSession, and each DAO binding reads its DAO from that session. Every
 * method is @Singleton, so within a singleton-scoped component each object is built once and all
 * DAO bindings share the same session and master.
 */
package com.calretro.gs.kdyg.di;

import android.content.Context;

import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.DaoMaster;
import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.db.ReadBulletinDao;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.db.WeatherDao;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public final class DbModule {
   /**
    * The parameter needs a Context qualified with name "Application". An unqualified Context
    * binding does not satisfy it.
    */
   @Singleton
   @Provides
   private static DaoMaster.DevOpenHelper provideDevOpenHelper(@ContextQualifier(name = "Application") Context context) {
      return new DaoMaster.DevOpenHelper(context, "app.db", null);
   }

   @Singleton
   @Provides
   private static DaoMaster provideDaoMaster(DaoMaster.DevOpenHelper helper) {
      // The writable database is opened here, when a DaoMaster is first requested, not when the
      // component is created.
      return new DaoMaster(helper.getWritableDatabase());
   }

   @Singleton
   @Provides
   private static DaoSession provideDaoSession(DaoMaster master) {
      // As a singleton, this single session is what every DAO binding below receives, rather than
      // a new session per DAO.
      return master.newSession();
   }

   @Singleton
   @Provides
   private static PetDao providePetDao(DaoSession session) {
      // Each DAO binding passes the session's getter result through unchanged. The generated
      // factories throw on a null return because none of these methods is marked @Nullable.
      return session.getPetDao();
   }

   @Singleton
   @Provides
   private static PetCateDao providePetCateDao(DaoSession session) {
      return session.getPetCateDao();
   }

   @Singleton
   @Provides
   private static BarrierDao provideBarrierDao(DaoSession session) {
      return session.getBarrierDao();
   }

   @Singleton
   @Provides
   private static BarrierSectionDao provideBarrierSectionDao(DaoSession session) {
      return session.getBarrierSectionDao();
   }

   @Singleton
   @Provides
   private static PropDao providePropDao(DaoSession session) {
      return session.getPropDao();
   }

   @Singleton
   @Provides
   private static SkillDao provideSkillDao(DaoSession session) {
      return session.getSkillDao();
   }

   @Singleton
   @Provides
   private static CateDao provideCateDao(DaoSession session) {
      return session.getCateDao();
   }

   @Singleton
   @Provides
   private static SearchDao provideSearchDao(DaoSession session) {
      return session.getSearchDao();
   }

   @Singleton
   @Provides
   private static NavigationDao provideNavigationDao(DaoSession session) {
      return session.getNavigationDao();
   }

   @Singleton
   @Provides
   private static CollectDao provideCollectDao(DaoSession session) {
      return session.getCollectDao();
   }

   @Singleton
   @Provides
   private static PostDao providePostDao(DaoSession session) {
      return session.getPostDao();
   }

   @Singleton
   @Provides
   private static IllustrationDao provideIllustrationDao(DaoSession session) {
      return session.getIllustrationDao();
   }

   @Singleton
   @Provides
   private static NewArticleDao provideNewArticleDao(DaoSession session) {
      return session.getNewArticleDao();
   }

   @Singleton
   @Provides
   private static ReadArticleDao provideReadArticleDao(DaoSession session) {
      return session.getReadArticleDao();
   }

   @Singleton
   @Provides
   private static WeatherDao provideWeatherDao(DaoSession session) {
      return session.getWeatherDao();
   }

   @Singleton
   @Provides
   private static ReadBulletinDao provideReadBulletinDao(DaoSession session) {
      // Like the other DAO bindings, this only reads a getter. A new DAO therefore needs another
      // method of the same shape that takes the shared DaoSession.
      return session.getReadBulletinDao();
   }
}
