/*
 * Implements the SAX entity, DTD, content and error callbacks, but only the error callbacks do
 * anything: they count warnings, recoverable errors and fatal errors separately and append one
 * formatted line per report to a text log. A caller registers the handler with a parser, parses,
 * then reads the counts and the log; clearError resets both between parses.
 */
package britemex;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

public class ValHandler implements EntityResolver,DTDHandler,ContentHandler,ErrorHandler {
	
	/**
	 * Holds one newline-terminated entry per reported problem, in the order the parser reported
	 * them.
	 */
	private String errorMessageBuffer = new String();
	private int warningNo;
	private int errorNo;
	private int fatalErrorNo;
	
	/**
	 * Without this call before reusing the handler, counts and messages from earlier parses carry
	 * over into the next.
	 */
	public void clearError(){
		warningNo = errorNo = fatalErrorNo = 0;
		errorMessageBuffer = new String();
	}

	public int getWarningNo() {
		return warningNo;
	}

	public int getErrorNo() {
		return errorNo;
	}

	public int getFatalErrorNo() {
		return fatalErrorNo;
	}

	public String getErrorMessage() {
		return errorMessageBuffer;
	}

	public ValHandler(){
	}
	
	// EntityResolver interface
	public InputSource resolveEntity(String publicId,String systemId) {
		// Returning null tells the SAX parser to resolve the entity itself from its system
		// identifier.
		return null;
	}
	
	// DTDHandler interface
	public void notationDecl(String name,String publicId,String systemId) {
	}
	public void unparsedEntityDecl(String name,String publicId,String systemId,String notationName) {
	}
	
	// ContentHandler interface
	public void setDocumentLocator(Locator locator) {
	}
	public void startDocument() {
	}
	public void endDocument() {
	}
	public void startElement(String ns,String localName,String rawName,Attributes attributes) {
	}
	public void endElement(String ns,String localName,String rawname) {
	}
	public void endPrefixMapping(String prefix) {
	}
	public void startPrefixMapping(String prefix,String uri) {
	}
	public void skippedEntity(String name) {
	}
	public void characters(char[] buf,int offset,int len) {
	}
	public void ignorableWhitespace(char[] cbuf,int off,int len) {
	}
	public void processingInstruction(String target,String data) {
	}
	
	// ErrorHandler interface
	public void warning(SAXParseException exception) {
		warningNo++;
		// An entry reads like "Warning: msg (doc.xml:12,5)"; a missing system id concatenates as
		// "null", and SAX reports -1 for an unknown line or column.
		errorMessageBuffer = errorMessageBuffer +
			"Warning: " + exception.getMessage()
			 + " (" + exception.getSystemId()
			 + ':' + exception.getLineNumber()
			 + ',' + exception.getColumnNumber()
			 + ")\n";
	}
	public void error(SAXParseException exception) {
		errorNo++;
		errorMessageBuffer = errorMessageBuffer +
			"Recoverable Error: " + exception.getMessage()
			 + " (" + exception.getSystemId()
			 + ':' + exception.getLineNumber()
			 + ',' + exception.getColumnNumber()
			 + ")\n";
	
	}
	public void fatalError(SAXParseException exception) {
		// The exception is recorded rather than rethrown, so the handler itself never stops the
		// parse.
		fatalErrorNo++;
		errorMessageBuffer = errorMessageBuffer +
			"Fatal Error: " + exception.getMessage()
			 + " (" + exception.getSystemId()
			 + ':' + exception.getLineNumber()
			 + ',' + exception.getColumnNumber()
			 + ")\n";
	}
}
