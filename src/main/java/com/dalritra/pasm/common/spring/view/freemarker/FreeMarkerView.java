package com.dalritra.pasm.common.spring.view.freemarker;

import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * freemarker视图, 可检查模板是否存在
 */
public class FreeMarkerView extends org.springframework.web.servlet.view.freemarker.FreeMarkerView {

    /**
     * False when the template does not exist; other load failures are thrown.
     */
    public boolean checkTemplate(Locale locale) throws Exception {
        try {
            getTemplate(locale);
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }
}
