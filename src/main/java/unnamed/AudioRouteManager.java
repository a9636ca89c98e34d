/*
 * Keeps a priority stack of audio routes. Primary actions sit in a list whose last entry wins, and
 * one secondary action is the fallback when that list is empty. initActions rebuilds both levels
 * from a list of Integer modes. routeAction adds (operation 1) or removes (operation 0) a primary
 * entry by id, and removing one may apply whichever route takes over. getAudioMode reads the
 * current winner and getActiveRoute applies it. The list is touched only inside synchronized
 * methods, so these steps don't interleave on one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AudioRouteManager {
    /**
     * 第二优先级的音频通道
     */
    private AudioAction secondaryAction;

    /**
     * Raw list of AudioAction objects in priority order: index 0 is lowest and the last index is
     * what getAudioMode and getActiveRoute use. Ids are kept unique by handleInsertPlugin.
     */
    private final List primaryActions = new ArrayList();

    /**
     * Removes the primary entry whose id matches and returns -1 when there is none. The branch
     * taken depends on how many entries there were, whether the entry was first, and whether its
     * mode is above 1.
     */
    private synchronized int handleExtractPlugin(int audioAction) {
        int index = indexOf(audioAction);
        LogManager.info("audioDirector ", "handleExtractPlugin : mFirstPriorityActions = " + this.primaryActions.toString() + " index = " + index + " mode  = " + audioAction);
        if (index == -1) {
            LogManager.info("audioDirector ", "handleExtractPlugin : index = " + index + " must return!!!! ");
            return -1;
        }

        // Branches that return a mode never call apply. The others may apply the route that takes
        // over themselves and leave this at -1.
        int actionMode = -1;
        int actionCount = this.primaryActions.size();
        if (actionCount > 1) {
            // 不是第一个路由，判断优先级
            if (index > 0) {
                // 该路由优先级大于默认
                if (((AudioAction) this.primaryActions.get(index)).getMode() > 1) {
                    // Example: with [A, B, C] and B at mode 3, extracting B leaves [A, C] and
                    // returns C's mode without applying it.
                    this.primaryActions.remove(index);
                    actionMode = ((AudioAction) this.primaryActions.get(primaryActions.size() - 1)).getMode();
                    LogManager.info("audioDirector ", "handleExtractPlugin : actionMode1 = " + actionMode);
                } else {
                    // Removal happens first, so index - 1 still points at the removed entry's
                    // predecessor. That predecessor is applied only if its mode is above 1.
                    this.primaryActions.remove(index);
                    if (((AudioAction) this.primaryActions.get(index - 1)).getMode() > 1) {
                        // 做路由处理并切换
                        ((AudioAction) this.primaryActions.get(index - 1)).apply();
                    }
                    LogManager.info("audioDirector ", "handleExtractPlugin : actionMode2 = " + actionMode);
                }
            } else {
                // The route check runs before the removal because afterwards get(index) would
                // return the next entry instead.
                if (this.secondaryAction != null && ((AudioAction) this.primaryActions.get(index)).getRoute() != this.secondaryAction.getMode()) {
                    // 做路由处理并切换
                    this.secondaryAction.apply();
                }
                this.primaryActions.remove(index);
                LogManager.info("audioDirector ", "handleExtractPlugin : actionMode3 = " + actionMode);
            }
        } else {
            // Single-entry case: after removal the list is empty, so the secondary action becomes
            // the active level.
            if (((AudioAction) this.primaryActions.get(index)).getMode() > 1) {
                this.primaryActions.remove(index);
                // Without a secondary, 1 is returned, the same mode getAudioMode would create as a
                // default.
                actionMode = this.secondaryAction != null ? this.secondaryAction.getMode() : 1;
                LogManager.info("audioDirector ", "handleExtractPlugin : actionMode4 = " + actionMode);
            } else {
                this.primaryActions.remove(index);
                // Applied only when the secondary exists and its mode is not 0.
                if (hasSecondaryAction()) {
                    this.secondaryAction.apply();
                }
                LogManager.info("audioDirector ", "handleExtractPlugin : actionMode5 = " + actionMode);
            }
        }
        return actionMode;
    }

    /**
     * Appends a new entry for the id at the end, which makes it the top priority, and returns the
     * id unchanged. Nothing is applied here.
     */
    private synchronized int handleInsertPlugin(int audioAction) {

        int index = indexOf(audioAction);

        LogManager.info("audioDirector ", "handleInsertPlugin : mFirstPriorityActions size = " + primaryActions.toString() + " index = " + index + " mode  = " + audioAction);
        try {
            // A duplicate id is first removed, so re-inserting an existing route moves it to the
            // top rather than leaving two entries.
            if (index != -1) {
                // 当前插入路由已经存在，把新的放到列表最后
                primaryActions.remove(index);
            }
        } catch (Exception e) {
            LogManager.info("audioDirector ", "handleInsertPlugin : error == " + e.getMessage());
        }
        final AudioAction action = new AudioAction(audioAction, 0);
        primaryActions.add(action);
        return audioAction;
    }

    /**
     * Linear search on getId. Returns -1 when TextUtil reports the list empty or when no entry
     * matches.
     */
    private synchronized int indexOf(final int mode) {
        if (TextUtil.isListEmpty(primaryActions)) {
            LogManager.info("audioDirector ", "indexOf : List is Empty !!");
            return -1;
        }

        for (int i = 0; i < primaryActions.size(); i++) {
            if (((AudioAction) primaryActions.get(i)).getId() == mode) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Non-null and mode not 0. Only called from the synchronized extract path.
     */
    private boolean hasSecondaryAction() {
        return this.secondaryAction != null && this.secondaryAction.getMode() != 0;
    }

    /**
     * The first argument is the route id and the second the operation: 1 inserts, 0 extracts, and
     * any other value returns -1 without touching state.
     */
    public int routeAction(int mode, int audioAction) {
        if (audioAction == 1) {
            return handleInsertPlugin(mode);
        }
        if (audioAction == 0) {
            return handleExtractPlugin(mode);
        }
        return -1;
    }

    /**
     * 获取当前优先级最高的路由
     */
    public synchronized int getAudioMode() {

        // Both branches overwrite this, so -1 is never returned.
        int mode = -1;
        if (!TextUtil.isListEmpty(primaryActions)) {
            mode = ((AudioAction) primaryActions.get(primaryActions.size() - 1)).getMode();
        } else {
            if (secondaryAction == null) {
                LogManager.info("audioDirector ", "getAudioRouter : mSecondPriorityAction == null!! ");
                // Lazily created default with mode 1, so the empty-list branch always has a mode
                // to return.
                secondaryAction = new AudioAction(1, 0);
            }
            mode = secondaryAction.getMode();
        }
        LogManager.info("audioDirector ", "getAudioRouter : getAudioMode is " + mode);
        return mode;
    }

    /**
     * Replaces all previous state and returns the resulting top mode.
     */
    public synchronized int initActions(List inputs) {
        LogManager.info("audioDirector ", "init : mFirstPriorityActions size is " + primaryActions.size() + " content = " + primaryActions.toString());
        if (primaryActions.size() > 0) {
            primaryActions.clear();
        }
        // The secondary is reset too, so one left over from an earlier call cannot survive into
        // this one.
        secondaryAction = null;
        // 获取系统音频可用路由列表
        if (!TextUtil.isListEmpty(inputs)) {
            LogManager.info("audioDirector ", "init : inputs is " + inputs.toString());
            Iterator iterator = inputs.iterator();
            while (iterator.hasNext()) {
                // Each element must be an Integer. Another type throws ClassCastException, and a
                // null element throws NullPointerException.
                int inputMode = ((Integer) iterator.next()).intValue();
                // Values above 1 become primary entries in input order. A value of 1, 0 or below
                // sets the secondary, and a later such value overwrites an earlier one.
                if (inputMode > 1) {
                    final AudioAction action = new AudioAction(inputMode, 0);
                    primaryActions.add(action);
                } else {
                    if (inputMode == 1) {
                        secondaryAction = new AudioAction(1, 0);
                    } else {
                        secondaryAction = new AudioAction(0, 1);
                    }
                }
            }
        } else {
            LogManager.info("audioDirector ", "init : inputs is null!!");
        }
        // Example: primaries [A, B] with B reporting mode 2 become [B, A], so A is the top. With
        // three or more entries only the first two swap and the last stays on top.
        if (primaryActions.size() > 1) {
            LogManager.info("audioDirector ", "init : mFirstPriorityActions size = " + primaryActions.size());
            if (((AudioAction) primaryActions.get(primaryActions.size() - 1)).getMode() == 2) {
                Collections.swap(primaryActions, 0, 1);
            }
        }
        // A missing secondary defaults to mode 1 before the return value is read.
        if (secondaryAction == null) {
            secondaryAction = new AudioAction(1, 0);
        }
        int audio = getAudioMode();
        LogManager.info("audioDirector ", "init : getAudioMode is " + audio);
        return audio;
    }

    /**
     * Applies the current winner instead of only reading it, and returns apply's result: the last
     * primary entry first, otherwise the secondary.
     */
    public synchronized int getActiveRoute() {
        if (!TextUtil.isListEmpty(primaryActions)) {
            return ((AudioAction) primaryActions.get(primaryActions.size() - 1)).apply();
        }
        // A missing secondary is created here with mode 1, as getAudioMode does.
        if (secondaryAction == null) {
            secondaryAction = new AudioAction(1, 0);
        }
        return secondaryAction.apply();
    }
}
