/*
 * Looks up a class's fields by reflection and returns those a FieldFilter accepts, making each one
 * accessible. `getFieldsFor` supplies the candidates, either declared fields or a merged
 * superclass walk when the filter is recursive, and a FieldMatcher tests them one at a time. The
 * single-result lookups share one `cachedFields` list under the ReflectionLock lock and return its
 * first entry. `collectFields` reuses one matcher under a separate lock, and each run restarts the
 * matcher from the filter's limit.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder
{
  private List<Field> cachedFields;
  private FieldFilter typeFilter;
  private FieldMatcher matcher;
  
  private void collectFields(Class type, FieldFilter filter, List<Field> fields)
  {
    // The matcher is shared and holds a countdown, so it must be restarted by `start` and used by
    // only one caller at a time.
    synchronized (FieldFinder.class)
    {
      if (matcher == null) {
        matcher = new FieldMatcher();
      }
      matcher.start(filter);
      collectMatching(type, matcher, fields);
    }
  }
  
  public final Field findField(Class type, FieldFilter filter)
  {
    synchronized (ReflectionLock.class)
    {
      if (cachedFields == null) {
        cachedFields = new ArrayList<>();
      }
      // The list is reused between calls, so earlier results have to be cleared first.
      cachedFields.clear();
      collectFields(type, filter, cachedFields);
      if (cachedFields.isEmpty()) {
        return null;
      }
      return cachedFields.get(0);
    }
  }
  
  private void collectMatching(Class type, FieldMatcher fieldMatcher, List<Field> fields)
  {
    Field[] candidates = getFieldsFor(type, fieldMatcher.getFilter());
    int i = 0;
    int count = candidates.length;
    while (i < count)
    {
      Field field = candidates[i];
      if (fieldMatcher.matches(field))
      {
        // Accepted fields are made accessible, so callers can read private members.
        field.setAccessible(true);
        fields.add(field);
      }
      i += 1;
    }
  }
  
  public static Field[] getAllFields(Class type, boolean includeSuperclasses, int depth, List<String> classNames)
  {
    // Ignored classes at the bottom of the hierarchy are skipped by moving up to the first class
    // that is not ignored.
    while ((type != null) && (ReflectUtils.isIgnoredClass(type, classNames)))
    {
      type = type.getSuperclass();
    }
    if (type == null) {
      return new Field[0];
    }
    Field[] declaredFields = new Field[0];
    Field[] publicFields = new Field[0];
    try
    {
      declaredFields = type.getDeclaredFields();
    }
    catch (Error e) {}
    try
    {
      publicFields = type.getFields();
    }
    catch (Error e) {}
    Field[] fields = ReflectUtils.mergeFields(declaredFields, publicFields);
    if (includeSuperclasses)
    {
      Class superclass = type.getSuperclass();
      int level = 0;
      // The walk stops when `level` reaches `depth`. For example, with C extends B extends A and a
      // depth of 1, C's fields are merged with B's only. A depth of 0 adds no superclasses, and a
      // negative depth walks the whole chain.
      while ((superclass != null) && (level != depth))
      {
        try
        {
          fields = ReflectUtils.mergeFields(fields, superclass.getDeclaredFields());
        }
        catch (Error e) {}
        try
        {
          fields = ReflectUtils.mergeFields(fields, superclass.getFields());
        }
        catch (Error e) {}
        superclass = superclass.getSuperclass();
        level += 1;
      }
      return fields;
    }
    return fields;
  }
  
  private static Field[] getFieldsFor(Class type, FieldFilter filter)
  {
    // A null filter, as passed for the type-name matcher, takes the non-recursive path.
    if ((filter != null) && (filter.isRecursive())) {
      return getAllFields(type, filter.isRecursive(), filter.getDepth(), null);
    }
    try
    {
      return type.getDeclaredFields();
    }
    catch (Error e) {}
    // This fallback also returns inherited public fields.
    return type.getFields();
  }
  
  public final <T> Field findFieldByType(Class type, Class<T> fieldType)
  {
    synchronized (ReflectionLock.class)
    {
      if (typeFilter == null) {
        typeFilter = new FieldFilter();
      }
      // Only the target type is ever set on this reused filter, so the other settings stay at
      // their defaults: exact match, no skip and no modifiers. For example, a String target does
      // not match a CharSequence field.
      typeFilter.setTargetType(fieldType);
      return findField(type, typeFilter);
    }
  }
  
  public final Field findFieldByTypeName(Class type, final String typeName)
  {
    FieldMatcher nameMatcher = new FieldMatcher()
    {
      @Override
      public final boolean matches(Field field)
      {
        // A case-insensitive prefix test on the fully qualified type name, so "java.util" matches
        // both List and Map fields. Modifiers and the limit are not checked, and only declared
        // fields are searched.
        return field.getType().getName().toLowerCase().startsWith(typeName.toLowerCase());
      }
    };
    synchronized (ReflectionLock.class)
    {
      if (cachedFields == null) {
        cachedFields = new ArrayList<>();
      }
      cachedFields.clear();
      collectMatching(type, nameMatcher, cachedFields);
      if (cachedFields.isEmpty()) {
        return null;
      }
      return cachedFields.get(0);
    }
  }
  
  public final List<Field> findFields(Class type, FieldFilter filter)
  {
    // A fresh list is returned here, not the shared cache.
    ArrayList<Field> fields = new ArrayList<>();
    collectFields(type, filter, fields);
    return fields;
  }
  
  public static FieldFilter.FieldFilterBuilder newBuilder()
  {
    return new FieldFilter.FieldFilterBuilder();
  }
  
  class FieldMatcher
  {
    private int remaining;
    private FieldFilter filter;
    
    private FieldMatcher() {}
    
    public final void start(FieldFilter fieldFilter)
    {
      filter = fieldFilter;
      remaining = filter.getLimit();
    }
    
    public final FieldFilter getFilter()
    {
      return filter;
    }
    
    // Skips the first "limit" matching fields, then accepts every further match
    public boolean matches(Field field)
    {
      // A null filter matches nothing. Otherwise the field must carry every required modifier bit
      // and none of the excluded ones.
      if ((filter != null) && ((field.getModifiers() & filter.getModifiers()) == filter.getModifiers())
          && ((field.getModifiers() & filter.getExcludedModifiers()) == 0))
      {
        if (filter.getIgnoredClasses().contains(field.getType())) {
          return false;
        }
        // When the match is not exact, any subtype of the target type is accepted; a target of
        // Object accepts every reference type.
        if (filter.isExactMatch() ? field.getType().equals(filter.getTargetType()) : filter.getTargetType().isAssignableFrom(field.getType()))
        {
          int left = remaining;
          if (left == 0) {
            return true;
          }
          // With a limit of 1, the first match lowers `remaining` to 0 and is rejected, and the
          // second match is accepted.
          remaining = left - 1;
        }
      }
      return false;
    }
  }
}
