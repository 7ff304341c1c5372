package ecan.devastated.beesquestdark.data;

import android.content.Context;

import are.goodthey.flashafraid.greendao.db.DaoMaster;
import are.goodthey.flashafraid.greendao.db.DaoSession;

/**
 * Holds the greenDAO session of the local database "exam.db".
 */
public class DbManager {

    private static volatile DbManager instance;

    private DaoSession daoSession;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the database and makes a new session. Must run before getDaoSession is used.
     */
    public synchronized void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "exam.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
