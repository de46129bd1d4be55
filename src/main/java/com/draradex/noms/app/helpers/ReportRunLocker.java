/*
 * Keeps an in-memory, process-wide map from run id to a lock entry that records the user holding a
 * report run and when it was last active. createLocking adds or refreshes an entry, and callers
 * keep it alive with updateLastActivityDate. An entry idle for more than 5 seconds counts as
 * expired and is handled differently by each reader. is_opened removes an expired entry and clears
 * the stored WizardB2W locked flag. getOpenedUpdated sweeps every expired entry out, while
 * runlocked only ignores them.
 */
package com.draradex.noms.app.helpers;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import models.users.User;
import models.wizard.WizardB2W;

import play.Logger;

@SuppressWarnings("UnusedReturnValue")
public class ReportRunLocker {

  private final static Logger.ALogger logger = Logger.of(ReportRunLocker.class);

  @JsonIgnore
  private static ConcurrentHashMap<Long, ReportRunLocker> opened = new ConcurrentHashMap<>();

  private long runid;
  private int userid;
  private String username;
  private long lastActivity;
  private long created;

  public ReportRunLocker(long runid, int userid, String username) {
    this.setRunid(runid);
    this.setUserid(userid);
    this.setUsername(username);
    this.setCreated(new Date().getTime());
  }

  public static void createLocking(long runid, User user) {
    // This check and the insert are separate steps, so two callers for the same id at once may both
    // create a lock; putIfAbsent keeps the earlier one.
    if (opened.get(runid) == null) {
      ReportRunLocker newLockedSession = new ReportRunLocker(runid, user.getId(), user.getUsername());
      newLockedSession.setLastActivity(new Date().getTime());
      opened.putIfAbsent(runid, newLockedSession);
      logger.debug("Creating locker for runid: " + runid + ", userid: " + user.getId());
    }
    // The activity stamp is set here, not in the constructor; a new lock gets its first stamp
    // before it is inserted.
    updateLastActivityDate(runid);
  }

  /**
   * Returns the live entry, or null. For an expired entry it also saves the run record unlocked
   * before removing the entry, so the next call returns null.
   */
  public static ReportRunLocker is_opened(long runid) {
    ReportRunLocker locked = opened.get(runid);
    if (locked != null) {
      if (locked.isExpired()) {
        WizardB2W wizb2w = WizardB2W.getbyid(runid);
        if (wizb2w.isLocked()) {
          wizb2w.setLocked(false);
          wizb2w.save();
        }
        opened.remove(runid);
        return null;
      }
      return locked;
    }
    return null;
  }

  /**
   * Removing entries during the loop does not throw, because ConcurrentHashMap iterators are
   * weakly consistent. The method returns the live map itself rather than a snapshot.
   */
  public static Map<Long, ReportRunLocker> getOpenedUpdated() {
    for (Map.Entry<Long, ReportRunLocker> entry : opened.entrySet()) {
      ReportRunLocker value = entry.getValue();
      if (value.isExpired()) {
        unlock(value.getRunid());
      }
    }
    return opened;
  }

  public static boolean hasLocked(long runid) {
    return opened.containsKey(runid);
  }

  @SuppressWarnings("ConstantConditions")
  public static ReportRunLocker runlocked(long runid) {
    try {
      for (Map.Entry<Long, ReportRunLocker> entry : opened.entrySet()) {
        ReportRunLocker value = entry.getValue();
        if (!value.isExpired() && value.getRunid() == runid) {
          return value;
        }
      }
    } catch (ConcurrentModificationException e) {
      logger.error("Failed while locking " + runid, e);
    }
    return null;
  }

  public static void unlock(long runid) {
    if (hasLocked(runid)) {
      opened.remove(runid);
      logger.debug("Unlocking: " + runid);
    }
  }

  /**
   * When no entry exists, it only logs an error and creates nothing.
   */
  public static void updateLastActivityDate(long runid) {
    ReportRunLocker locked = opened.get(runid);
    if (locked != null) {
      locked.setLastActivity(new Date().getTime());
    } else {
      logger.error("No ReportRun session is opened for: " + runid);
    }
  }

  // A lock expires 5 seconds after its last activity
  @JsonIgnore
  public boolean isExpired() {
    Date currdate = new Date();
    // For example, with lastActivity at 10000 ms the check is false at 15000 and true from 15001,
    // because after is strict.
    Date lastactivityDate = new Date(this.lastActivity + 5000L);
    return currdate.after(lastactivityDate);
  }

  public static ConcurrentHashMap<Long, ReportRunLocker> getOpened() {
    return opened;
  }

  public static void setOpened(ConcurrentHashMap<Long, ReportRunLocker> opened) {
    ReportRunLocker.opened = opened;
  }

  public long getRunid() {
    return runid;
  }

  public void setRunid(long runid) {
    this.runid = runid;
  }

  public long getLastActivity() {
    return lastActivity;
  }

  public void setLastActivity(long lastActivity) {
    this.lastActivity = lastActivity;
  }

  public long getCreated() {
    return created;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public int getUserid() {
    return userid;
  }

  public void setUserid(int userid) {
    this.userid = userid;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
