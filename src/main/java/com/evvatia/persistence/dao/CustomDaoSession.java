package com.evvatia.persistence.dao;

import android.content.Context;

import com.evvatia.dao.DaoMaster;
import com.evvatia.dao.DaoSession;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * One session on the app's database for the whole process, created through CustomDaoSession_.getInstance_.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CustomDaoSession {

    /**
     * Changing the name opens a new, empty database.
     */
    private static final String DATABASE_NAME = "recipes-db";

    @RootContext
    Context context;
    private DaoSession daoSession;

    /**
     * Opens the database (creating its tables on the first start) and starts the session.
     */
    @AfterInject
    public void configure() {
        final DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DATABASE_NAME, null);
        // getWritableDatabase opens or creates the file and runs OpenHelper.onCreate on a new one,
        // on the thread that first asks for the bean.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

}
