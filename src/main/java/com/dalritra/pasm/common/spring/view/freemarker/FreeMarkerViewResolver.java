/*
 * Returns null instead of a view when the template is missing for the locale, so another resolver
 * in the chain can try the name.
 */
package com.dalritra.pasm.common.spring.view.freemarker;

import java.util.Locale;

import org.springframework.web.servlet.View;
import org.springframework.web.servlet.view.AbstractUrlBasedView;

/**
 * freemarker视图解析，模板不存在时返回null
 */
public class FreeMarkerViewResolver extends org.springframework.web.servlet.view.freemarker.FreeMarkerViewResolver {

    protected View loadView(String viewName, Locale locale) throws Exception {
        AbstractUrlBasedView view = buildView(viewName);
        View result = (View) getApplicationContext().getAutowireCapableBeanFactory().initializeBean(view, viewName);
        return ((FreeMarkerView) result).checkTemplate(locale) ? result : null;
    }

    /**
     * Makes buildView accept only this package's FreeMarkerView, which the cast in loadView relies
     * on.
     */
    protected Class requiredViewClass() {
        return FreeMarkerView.class;
    }
}
