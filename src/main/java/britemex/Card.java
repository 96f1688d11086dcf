package britemex;

import org.w3c.dom.Element;

/**
 * カードのクラス
 *
 * <p>カードの共通の情報を保持するためのクラス。
 *
 @see Unit
 @see Item

*/
public class Card implements Comparable {
  // カード番号
  protected String cardNo;

  // カード名
  protected String cardName;

  // タイプ
  protected String type = null;

  // 著者
  protected String writer = null;

  // ページ
  protected String page= null;

  // イラストレーター
  protected String illustrator;

  // 出現頻度
  protected String frequency;

  // セット名
  protected String setName;

  // ブロック
  protected String block;

  // カード種別
  protected String kind;

  // 使用条件
  protected String condition = null;

  // MCML カードNo タグ
  protected final String MCML_TAG_CARDNO = "カードNo";

  // MCML カード名タグ
  protected final String MCML_TAG_CARDNAME = "カード名";

  // MCML タイプタグ
  protected final String MCML_TAG_TYPE = "タイプ";

  // MCML 手記タグ
  protected final String MCML_TAG_NOTE = "手記";

  // MCML 著者タグ
  protected final String MCML_TAG_WRITER = "著者";

  // MCML 内容タグ
  protected final String MCML_TAG_PAGE = "内容";

  // MCML イラストレーター タグ
  protected final String MCML_TAG_ILLUSTRATOR = "イラストレーター";

  // MCML 出現頻度タグ
  protected final String MCML_TAG_FREQUENCY = "出現頻度";

  // MCML セットタグ
  protected final String MCML_TAG_SETNAME = "セット";

  // MCML ブロックタグ
  protected final String MCML_TAG_BLOCK = "ブロック";

  // MCML 使用条件タグ
  private final String MCML_TAG_CONDITION = "使用条件";

  /**
   * カードNoのセット
   *
   * <p>カードNoのセットを行う。
   *
   * @param cardNo カードNo
   * @ret 元のカードNo
   */
  public String setCardNo(String cardNo) {
    // Setters return the previous value, or null if none was set.
    String beforeNo = this.cardNo;
    this.cardNo = cardNo; 
    return beforeNo;
  }

  /**
   * カードNoの取得
   *
   * <p>カードNoの取得を行う。
   *
   * @ret カードNo
   */
  public String getCardNo() {
    return cardNo;
  }

  /**
   * カードNoの有無取得
   *
   * <p>カードNoの有無を取得する。
   *
   * @ret 設定されていれば true、設定されていなければ false
   */
  public boolean isCardNo() {
    // Any non-null value counts as set, including an empty string.
    return cardNo==null?false:true;
  }

  /**
   * カード名のセット
   *
   * <p>カード名のセットを行う。
   *
   * @param cardName カード名
   * @ret 元のカード名
   */
  public String setCardName(String cardName) {
    String beforeName = this.cardName;
    this.cardName = cardName; 
    return beforeName;
  }

  /**
   * カード名の取得
   *
   * <p>カード名の取得を行う。
   *
   * @ret カード名
   */
  public String getCardName() {
    return cardName;
  }

  /**
   * タイプのセット
   *
   * <p>タイプのセットを行う。
   *
   * @param type タイプ
   * @ret 元のタイプ
   */
  public String setType(String type) {
    String beforeType = this.type;
    this.type = type; 
    return beforeType;
  }

  /**
   * タイプの取得
   *
   * <p>タイプの取得を行う。
   *
   * @ret タイプ
   */
  public String getType() {
    return type;
  }

  /**
   * タイプの有無取得
   *
   * <p>タイプの有無を取得する。
   *
   * @ret 設定されていれば true、設定されていなければ false
   */
  public boolean isType() {
    return type==null?false:true;
  }

  /**
   * 著者のセット
   *
   * <p>著者のセットを行う。
   *
   * @param writer 著者
   * @ret 元の著者
   */
  public String setWriter(String writer) {
    String beforeWriter = this.writer;
    this.writer = writer; 
    return beforeWriter;
  }

  /**
   * 著者の取得
   *
   * <p>著者の取得を行う。
   *
   * @ret 著者
   */
  public String getWriter() {
    return writer;
  }

  /**
   * 著者の有無取得
   *
   * <p>著者の有無を取得する。
   *
   * @ret 設定されていれば true、設定されていなければ false
   */
  public boolean isWriter() {
    return writer==null?false:true;
  }

  /**
   * 著者ページのセット
   *
   * <p>著者ページのセットを行う。
   *
   * @param page 著者ページ
   * @ret 元の著者ページ
   */
  public String setPage(String page) {
    String beforePage = this.page;
    this.page = page; 
    return beforePage;
  }

  /**
   * 著者ページの取得
   *
   * <p>著者ページの取得を行う。
   *
   * @ret 著者ページ
   */
  public String getPage() {
    return page;
  }

  /**
   * 著者ページの有無取得
   *
   * <p>著者ページの有無を取得する。
   *
   * @ret 設定されていれば true、設定されていなければ false
   */
  public boolean isPage() {
    return page==null?false:true;
  }

  /**
   * イラストレーターのセット
   *
   * <p>イラストレーターのセットを行う。
   *
   * @param illustrator イラストレーター
   * @ret 元のイラストレーター
   */
  public String setIllustrator(String illustrator) {
    String beforeName = this.illustrator;
    this.illustrator = illustrator; 
    return beforeName;
  }

  /**
   * イラストレーターの取得
   *
   * <p>イラストレーターの取得を行う。
   *
   * @ret イラストレーター
   */
  public String getIllustrator() {
    return illustrator;
  }

  /**
   * 出現頻度のセット
   *
   * <p>出現頻度のセットを行う。
   *
   * @param frequency 出現頻度
   * @ret 元の出現頻度
   */
  public String setFrequency(String frequency) {
    String beforeFreq = this.frequency;
    this.frequency = frequency; 
    return beforeFreq;
  }

  /**
   * 出現頻度の取得
   *
   * <p>出現頻度の取得を行う。
   *
   * @ret 出現頻度
   */
  public String getFrequency() {
    return frequency;
  }

  /**
   * セット名のセット
   *
   * <p>セット名のセットを行う。
   *
   * @param setName セット名
   * @ret 元のセット名
   */
  public String setSetName(String setName) {
    String beforeName = this.setName;
    this.setName = setName; 
    return beforeName;
  }

  /**
   * セット名の取得
   *
   * <p>セット名の取得を行う。
   *
   * @ret セット名
   */
  public String getSetName() {
    return setName;
  }

  /**
   * カード種別のセット
   *
   * <p>カード種別のセットを行う。
   *
   * @param kind カード種別
   * @ret 元のカード種別
   */
  public String setKind(String kind) {
    String beforeKind = this.kind;
    this.kind = kind; 
    return beforeKind;
  }

  /**
   * カード種別の取得
   *
   * <p>カード種別の取得を行う。
   *
   * @ret カード種別
   */
  public String getKind() {
    return kind;
  }

  /**
   * ブロック名のセット
   *
   * <p>ブロックのセットを行う。
   *
   * @param block ブロック
   * @ret 元のブロック
   */
  public String setBlock(String block) {
    String beforeBlock = this.block;
    this.block = block; 
    return beforeBlock;
  }

  /**
   * ブロック名の取得
   *
   * <p>ブロックの取得を行う。
   *
   * @ret ブロック
   */
  public String getBlock() {
    return block;
  }

  /**
   * ブロック情報の有無取得
   *
   * <p>ブロック情報の有無を取得する。
   *
   * @ret 設定されていれば true、設定されていなければ false
   */
  public boolean isBlock() {
    return block==null?false:true;
  }

  /**
   * 使用条件のセット
   *
   * <p>使用条件のセットを行う。
   *
   * @param condition 使用条件
   * @ret 元の使用条件
   */
  public String setCondition(String condition) {
    String beforeCondition = this.condition;
    this.condition = condition;
    return beforeCondition;
  }

  /**
   * 使用条件の取得
   *
   * <p>使用条件の取得を行う。
   *
   * @ret 使用条件
   */
  public String getCondition() {
    return this.condition;
  }

  /**
   * 使用条件の有無取得
   *
   * <p>使用条件の有無を取得する。
   *
   * @ret 設定されていれば true、設定されていなければ false
   */
  public boolean isCondition() {
    return condition==null?false:true;
  }

  /**
   * MCMLからの取得
   *
   * <p>MCML形式でセットされている情報を取得する。
   *
   * @param root ルート
   */
  public void loadMCML(Element root) {
    // Optional tags are read only when exactly one is found. An absent or repeated tag leaves the
    // field unchanged. getElementsByTagName matches at any depth below root.
    if(root.getElementsByTagName(MCML_TAG_CARDNO).getLength()==1)
      setCardNo(root.getElementsByTagName(MCML_TAG_CARDNO)
                    .item(0).getFirstChild().getNodeValue());
    // Card name, illustrator, frequency and set must be present with text. A missing tag or an
    // empty element throws NullPointerException.
    setCardName(root.getElementsByTagName(MCML_TAG_CARDNAME)
                    .item(0).getFirstChild().getNodeValue());
    if(root.getElementsByTagName(MCML_TAG_TYPE).getLength()==1)
      setType(root.getElementsByTagName(MCML_TAG_TYPE)
                    .item(0).getFirstChild().getNodeValue());
    // Inside a note, writer and page are both required, and they are always loaded together.
    if(root.getElementsByTagName(MCML_TAG_NOTE).getLength()==1) {
      Element note = (Element)root.getElementsByTagName(MCML_TAG_NOTE)
                                  .item(0);
      setWriter(note.getElementsByTagName(MCML_TAG_WRITER)
                      .item(0).getFirstChild().getNodeValue());
      setPage(note.getElementsByTagName(MCML_TAG_PAGE)
                  .item(0).getFirstChild().getNodeValue());
    }
    setIllustrator(root.getElementsByTagName(MCML_TAG_ILLUSTRATOR)
                       .item(0).getFirstChild().getNodeValue());
    setFrequency(root.getElementsByTagName(MCML_TAG_FREQUENCY)
                     .item(0).getFirstChild().getNodeValue());
    setSetName(root.getElementsByTagName(MCML_TAG_SETNAME)
                        .item(0).getFirstChild().getNodeValue());
    if(root.getElementsByTagName(MCML_TAG_BLOCK).getLength()==1) 
      setBlock(root.getElementsByTagName(MCML_TAG_BLOCK)
                    .item(0).getFirstChild().getNodeValue());
    if(root.getElementsByTagName(MCML_TAG_CONDITION).getLength()==1)
      setCondition(root.getElementsByTagName(MCML_TAG_CONDITION)
                        .item(0).getFirstChild().getNodeValue());
  }

  /**
   * MCMLの文字データ化
   *
   * <p>文字の &amp; &lt; &gt; を実体参照にする。
   *
   * @ret MCMLの文字データ
   */
  static String escapeMCML(String s) {
    // & is replaced first so the & of entities added afterwards is not escaped again; "a<b&c"
    // becomes "a&lt;b&amp;c". A null argument is written as "null".
    return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /**
   * MCML形式の文字列化
   *
   * <p>MCML形式でのデータセット。
   *
   * @ret MCML形式の文字列
   */
  public String toStringMCML() {
    // Produces only the child elements, each on its own line with four spaces of indent. There is
    // no enclosing element.
    String s = "";
    if(isCardNo())
      s = s + "    <"+MCML_TAG_CARDNO+">"+escapeMCML(getCardNo())+
                  "</"+MCML_TAG_CARDNO+">\n";
    s = s + "    <"+MCML_TAG_CARDNAME+">"+escapeMCML(getCardName())+
                "</"+MCML_TAG_CARDNAME+">\n";
    if(isType())
      s = s + "    <"+MCML_TAG_TYPE+">"+escapeMCML(getType())+
                  "</"+MCML_TAG_TYPE+">\n";
    // A note is written only when both writer and page are set, matching loadMCML, which fills
    // both from one note.
    if(isWriter() && isPage())
      s = s + "    <"+MCML_TAG_NOTE+">\n"+
              "      <"+MCML_TAG_WRITER+">"+escapeMCML(getWriter())+
                  "</"+MCML_TAG_WRITER+">\n"+
              "      <"+MCML_TAG_PAGE+">"+escapeMCML(getPage())+
                  "</"+MCML_TAG_PAGE+">\n"+
              "    </"+MCML_TAG_NOTE+">\n";
    // Required fields are written even when unset, as the text "null".
    s = s + "    <"+MCML_TAG_ILLUSTRATOR+">"+escapeMCML(getIllustrator())+
                "</"+MCML_TAG_ILLUSTRATOR+">\n";
    s = s + "    <"+MCML_TAG_FREQUENCY+">"+escapeMCML(getFrequency())+
                "</"+MCML_TAG_FREQUENCY+">\n";
    s = s + "    <"+MCML_TAG_SETNAME+">"+escapeMCML(getSetName())+"</"+
                  MCML_TAG_SETNAME+">\n";
    if(isBlock())
      s = s + "    <"+MCML_TAG_BLOCK+">"+escapeMCML(getBlock())+
                  "</"+MCML_TAG_BLOCK+">\n";
    if(isCondition())
      s = s + "    <"+MCML_TAG_CONDITION+">"+escapeMCML(getCondition())+
                  "</"+MCML_TAG_CONDITION+">\n";
    return s;
  }

  /**
   * 行の文字列取得
   *
   * <p>一行分の文字列の取得を行う。
   *
   * @ret 一行分の文字列
   */
  public String toStringLine() {
    return "";
  }

  /**
   * 名前の文字列取得
   *
   * <p>名前部分の文字列取得を行う。
   *
   * @ret 名前の文字列
   */
  public String toStringName() {
    return getCardName() ;
  }

  /**
   * カードの比較
   *
   * <p>カードの比較を行う。
   * 
   * @param obj 比較するオブジェクト
   * @return 並びのとおりは負、逆順は正、同名は 1
   */
  public int compareTo(Object obj) {
    // Throws ClassCastException for a non-Card argument, and NullPointerException when either name
    // is null.
    Card card = (Card)obj;
    int result = this.getCardName().compareTo(card.getCardName());
    // Equal names never yield 0, so sorted collections keep every card even when names repeat.
    if(result==0)
      result = 1;
    return result;
  }

  /**
   * カードの説明
   *
   * <p>カードの説明のための文字列を取得する。
   *
   * @ret カードの説明文字列
   */
  public String getCardText() {
    // An unset illustrator, frequency or set name prints as "null". The block and note lines
    // appear only when set.
    String cardText = "";
    cardText = cardText + "イラストレーター："+getIllustrator()+"\n";
    cardText = cardText + "出現頻度："+getFrequency()+"\n";
    if(isBlock())
      cardText = cardText + "ブロック："+getBlock()+"\n";
    // The note is shown as "writer：page" on one line.
    if(isWriter() && isPage())
      cardText = cardText + getWriter()+"："+getPage()+"\n";
    cardText = cardText + "セット："+getSetName()+"\n";
    return cardText;
  }
    
}
