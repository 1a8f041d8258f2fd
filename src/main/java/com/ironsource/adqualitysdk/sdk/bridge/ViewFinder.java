/*
 * Searches Android view hierarchies for views that pass matchesView, meaning the right type and,
 * optionally, a class-name prefix, an allowed id set and excluded class names. Results are
 * appended to a list the caller supplies. The activity entry points first try an explicit id and
 * its subtree, then climb from the content view to the topmost ViewGroup and search the whole
 * window tree. collectViewsRecursive does the depth-first walk. In find-first mode it stops once
 * the list is non-empty, and in other modes it can skip the inside of matched views. Other helpers
 * find the root view, the owning Activity and on-screen visibility.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * View finding functions
 */
public final class ViewFinder {

    /**
     * @param activity       the activity that the view is part
     * @param id             the ID of the view
     * @param excludedNames  a list of view class names not to take into consideration
     *                       when iterating the hierarchy
     * @param viewClassName  the prefix of the class name of the view
     * @return the view found in the given activity with the given ID,
     * or null if view is not found
     */
    @SuppressWarnings("unused")
    public static <E extends View> E findFirstViewById(Activity activity,
                                                       Class<E> viewType,
                                                       int id,
                                                       List<String> excludedNames,
                                                       String viewClassName) {
        // The id lookup's result and the later window search both append here, so the first entry
        // wins.
        List<E> resultViews = new ArrayList<>();
        collectViewsFromActivity(activity, viewType, id, viewClassName, true, false, null, excludedNames, resultViews);

        return resultViews.size() > 0 ? resultViews.get(0) : null;
    }

    private static <E extends View> void collectFromRoot(View view,
                                                         Class<E> viewType,
                                                         String viewClassName,
                                                         boolean isFindFirstOnly,
                                                         boolean iterateTillEndIfViewIsMatched,
                                                         List<Integer> viewIds,
                                                         List<String> excludedNames,
                                                         List<E> resultViews) {
        // Stops at the topmost ViewGroup. The window's root view has a non-ViewGroup parent, so
        // the search covers the whole window tree and not just the content view.
        while (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            view = (View) view.getParent();
        }

        // The root itself is never tested, because the recursive walk only tests descendants.
        collectViewsRecursive(view, viewType, viewClassName, isFindFirstOnly, iterateTillEndIfViewIsMatched, viewIds,
                excludedNames, resultViews);
    }

    /**
     * @param activity the activity of the view
     * @return the content view of the given activity.
     */
    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static <E extends View> void collectViews(View container,
                                                     Class<E> viewType,
                                                     boolean isFindFirstOnly,
                                                     boolean iterateTillEndIfViewIsMatched,
                                                     List<Integer> viewIds,
                                                     List<String> excludedNames,
                                                     List<E> result) {

        // A null class-name prefix means any class name matches.
        collectViewsRecursive(container, viewType, null, isFindFirstOnly,
                iterateTillEndIfViewIsMatched, viewIds, excludedNames, result);
    }

    /**
     * @param container                   the scope of the search
     * @param viewType                    types of view
     * @param viewTypeName                the prefix of the class name of the view
     * @param isFindFirstOnly             true if need to return only the first view
     * @param iterateTillEndIfViewIsMatch true to also search inside a matched view
     * @param viewIds                     ids the view must have, or null for any id
     * @param excludedNames               class names of views to skip
     * @param resultViews                 the resulted collected views
     */
    public static <E extends View> void collectViewsRecursive(View container,
                                                              Class<E> viewType,
                                                              String viewTypeName,
                                                              boolean isFindFirstOnly,
                                                              boolean iterateTillEndIfViewIsMatch,
                                                              List<Integer> viewIds,
                                                              List<String> excludedNames,
                                                              List<E> resultViews) {
        // Only descendants of container are tested, never container itself. A non-ViewGroup or
        // null container adds nothing.
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup containerGroup = (ViewGroup) container;
        for (int i = 0; i < containerGroup.getChildCount(); i++) {
            View currentView = containerGroup.getChildAt(i);
            // Children are visited in index order and depth first, so results come out in
            // pre-order.
            if (matchesView(currentView, viewType, viewTypeName, viewIds, excludedNames)) {
                // The cast holds because matchesView has already checked type.isInstance.
                resultViews.add((E) currentView);
                // break ends this level only. The parent level then sees a non-empty list in its
                // check below and returns too.
                if (isFindFirstOnly) {
                    break;
                }
                // Without this flag, a matched view's children are never searched.
                if (iterateTillEndIfViewIsMatch) {
                    collectViewsRecursive(currentView, viewType, viewTypeName, isFindFirstOnly, iterateTillEndIfViewIsMatch,
                            viewIds, excludedNames, resultViews);
                }
            } else {
                collectViewsRecursive(currentView, viewType, viewTypeName, isFindFirstOnly, iterateTillEndIfViewIsMatch,
                        viewIds, excludedNames, resultViews);

                // Propagates a find-first stop upward once any level has found a view.
                if (resultViews != null && isFindFirstOnly && resultViews.size() > 0) {
                    return;
                }
            }
        }
    }

    public static <E extends View> E findFirstView(View container, Class<E> viewType,
                                                   boolean iterateTillEndIfViewIsMatch) {
        List<E> resultViews = new ArrayList<>();
        collectViews(container, viewType, true, iterateTillEndIfViewIsMatch, null, null, resultViews);

        // Empty when container is not a ViewGroup or no descendant has the type, giving null.
        return !resultViews.isEmpty() ? resultViews.get(0) : null;
    }

    public static <E extends View> boolean matchesView(View view, Class<E> type,
                                                       String viewClassName, List<Integer> viewIds, List<String> excludedNames) {
        // A null or empty viewIds accepts any id. Exclusion compares exact full class names, while
        // viewClassName is a prefix of the full name, for example "android.widget." matches
        // android.widget.TextView.
        return type.isInstance(view)
                && (isNullOrEmpty(viewIds) || viewIds.contains(view.getId()))
                && (!isExcluded(excludedNames, view))
                && (viewClassName == null || view.getClass().getName().startsWith(viewClassName));
    }

    private static boolean isExcluded(List<String> excludedViewNames, View view) {
        return excludedViewNames != null && excludedViewNames.contains(view.getClass().getName());
    }

    /**
     * @param iterateTillEndIfViewIsMatch true to also search inside a matched view.
     * @param result                      an empty list that holds the result.
     */
    public static <E extends View> void collectViewsInActivity(Activity activity,
                                                               Class<E> viewType,
                                                               boolean iterateTillEndIfViewIsMatch,
                                                               List<Integer> viewIds, List<String> excludedNames,
                                                               List<E> result) {

        // An id of -1 skips the direct id lookup, and find-first is off, so every match in the
        // window is collected.
        collectViewsFromActivity(activity, viewType, -1, null, false,
                iterateTillEndIfViewIsMatch, viewIds, excludedNames, result);
    }


    public static <E extends View> void collectViewsFromActivity(Activity activity,
                                                                 Class<E> viewType,
                                                                 int id, String className,
                                                                 boolean isFindFirstOnly,
                                                                 boolean isContinueWhenViewIsMatch,
                                                                 List<Integer> viewIds,
                                                                 List<String> excludedNames,
                                                                 List<E> resultViews) {

        // The view found by id is checked only for its type. Its class name, ids and exclusions
        // are not applied, and a null from findViewById fails isInstance and adds nothing.
        if (id != -1) {
            View idView = activity.findViewById(id);
            if (viewType.isInstance(idView)) {
                resultViews.add((E) idView);
                if (isFindFirstOnly) {
                    return;
                }
            }

            // Outside find-first mode the window search below runs as well and can append the same
            // views a second time.
            collectViewsRecursive(idView, viewType, className, isFindFirstOnly, isContinueWhenViewIsMatch, viewIds, excludedNames, resultViews);
            if (resultViews.size() > 0 && isFindFirstOnly) {
                return;
            }
        }

        View contentView = activity.findViewById(android.R.id.content);
        if (contentView != null) {
            collectFromRoot(contentView, viewType, className, isFindFirstOnly, isContinueWhenViewIsMatch, viewIds, excludedNames, resultViews);
        }
    }

    public static View getRootView(View view) {
        View parent = view;
        // Climbs while the parent is a View, so a detached view returns itself.
        while (parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return parent;
    }

    public static Activity
    getActivity(View view) {
        if (view != null) {
            View contentView = view;
            // Climbs to the android.R.id.content view, or to the top of the tree if none is found
            // on the way.
            while (contentView.getId() != android.R.id.content && contentView.getParent() instanceof View) {
                contentView = (View) contentView.getParent();
            }
            Context context = contentView.getContext();
            // Unwraps ContextWrapper layers through getBaseContext until an Activity appears. Any
            // non-wrapper context ends the loop.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Fallback: findViewById also searches the view's own subtree, which covers a view
            // above the content view.
            View appContentView = view.findViewById(android.R.id.content);
            if (appContentView != null && appContentView.getContext() instanceof Activity) {
                return (Activity) appContentView.getContext();
            }
        }
        return null;
    }

    /**
     * Scratch rect shared by every call. Only the boolean result of isVisibleOnScreen is used.
     */
    private static Rect sHitRect = new Rect();
    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(sHitRect);
        // getGlobalVisibleRect overwrites the rect filled by getHitRect. It returns false when the
        // view is fully clipped or not shown.
        return view.getGlobalVisibleRect(sHitRect);
    }

    private static boolean isNullOrEmpty(List<Integer> viewList) {
        return viewList == null || viewList.isEmpty();
    }
}
