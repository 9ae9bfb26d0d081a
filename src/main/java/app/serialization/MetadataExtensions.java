package app.serialization;

import java.util.List;

import kh0.a_2;
import kh0.b_2;
import kh0.c_2;
import kh0.f_2;
import kh0.h_2;
import kh0.k_2;
import kh0.m_2;
import kh0.p_2;
import kh0.r_2;
import kh0.t_2;

import rh0.g_2;
import rh0.u_2;

/**
 * Number 150 recurs because numbers only need to differ per container. Only reuse is safe.
 */
public final class MetadataExtensions {
  /**
   * A single INT32 with default 0 under number 151, unlike the list-valued message entries below.
   */
  public static final g_2.e_2<k_2, Integer> packageVersionExtension = g_2.i(k_2.H, 0, null, 151, u_2.INT32, Integer.class);
  public static final g_2.e_2<b_2, List<a_2>> classMessageExtension;
  public static final g_2.e_2<c_2, List<a_2>> constructorExtension;
  public static final g_2.e_2<h_2, List<a_2>> functionExtension;
  public static final g_2.e_2<m_2, List<a_2>> propertyExtension;
  public static final g_2.e_2<m_2, List<a_2>> propertyGetterExtension;
  public static final g_2.e_2<m_2, List<a_2>> propertySetterExtension;
  public static final g_2.e_2<m_2, a_2.b_2.c_2> compileTimeValueExtension;
  public static final g_2.e_2<f_2, List<a_2>> typeExtension;
  public static final g_2.e_2<t_2, List<a_2>> typeAliasExtension;
  public static final g_2.e_2<p_2, List<a_2>> enumEntryExtension;
  public static final g_2.e_2<r_2, List<a_2>> valueParameterExtension;

  static {
    b_2 classDefault = b_2.V;
    a_2 annotationDefault = a_2.D;
    classMessageExtension = g_2.h(classDefault, annotationDefault, 150, u_2.MESSAGE, a_2.class);
    constructorExtension = g_2.h(c_2.F, annotationDefault, 150, u_2.MESSAGE, a_2.class);
    functionExtension = g_2.h(h_2.O, annotationDefault, 150, u_2.MESSAGE, a_2.class);
    propertyExtension = g_2.h(m_2.O, annotationDefault, 150, u_2.MESSAGE, a_2.class);
    // m_2.O holds four entries that must stay distinct: 150 annotations, 151 compile-time value,
    // 152 getter, 153 setter.
    propertyGetterExtension = g_2.h(m_2.O, annotationDefault, 152, u_2.MESSAGE, a_2.class);
    propertySetterExtension = g_2.h(m_2.O, annotationDefault, 153, u_2.MESSAGE, a_2.class);
    m_2 propertyDefault = m_2.O;
    a_2.b_2.c_2 valueDefault = a_2.b_2.c_2.M;
    // A single message value rather than a list, so it is built through g_2.i like the package
    // version, with valueDefault given twice.
    compileTimeValueExtension = g_2.i(propertyDefault, valueDefault, valueDefault, 151, u_2.MESSAGE, a_2.b_2.c_2.class);
    typeExtension = g_2.h(f_2.D, annotationDefault, 150, u_2.MESSAGE, a_2.class);
    typeAliasExtension = g_2.h(t_2.I, annotationDefault, 150, u_2.MESSAGE, a_2.class);
    enumEntryExtension = g_2.h(p_2.Q, annotationDefault, 150, u_2.MESSAGE, a_2.class);
    valueParameterExtension = g_2.h(r_2.J, annotationDefault, 150, u_2.MESSAGE, a_2.class);
  }
}
