/*
 * Wraps user suggestion text, which the constructor Base64-encodes, and getSuggestion(String)
 * serializes it with XStream after an XML declaration. ToAttributedValueConverter, naming the
 * suggestion field, makes that encoded text the body of the Suggestion element. The output
 * therefore has the form <Suggestion>encoded text</Suggestion>, with no child element.
 */
package com.melvenia.control.bean;

import com.melvenia.control.util.encry.Base64Code;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.converters.extended.ToAttributedValueConverter;
import com.thoughtworks.xstream.io.xml.DomDriver;

@XStreamAlias("Suggestion")
@XStreamConverter(value = ToAttributedValueConverter.class, strings = { "suggestion" })
public class Suggestion {

    public Suggestion(String suggestion) {
        this.setSuggestion(Base64Code.encodedBase64(suggestion));
    }

    static public String xmlns = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

    public String suggestion;
 
    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    // Static overload that shares its name with the instance getter but takes raw text and returns
    // the full XML string.
    static public String getSuggestion(String suggestion) {
        Suggestion request = new Suggestion(suggestion);
        XStream xStream = new XStream(new DomDriver());
        xStream.autodetectAnnotations(true);
        return xmlns + xStream.toXML(request);
    }

    static public void main(String[] args) {
        System.out.println(getSuggestion("软件更新 "));
    }

}
