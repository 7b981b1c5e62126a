// Usage: java tools/GenPublic.java OUT.xml   --res DIR [--res DIR...] R.java [R.java...]   -> res/values/public.xml
//        java tools/GenPublic.java OUT.txt --package PKG --res DIR ... R.java ...           -> aapt2 --stable-ids file
import java.nio.file.*; import java.util.*; import java.util.regex.*; import java.util.stream.*;
import javax.xml.parsers.*; import org.w3c.dom.*;

/**
 * Reads resource ids from R.java sources and writes them back under the resources' real names,
 * taking those names from the resource folders, because an R field name has lost the dots and
 * colons of its resource's name.
 */
public class GenPublic {
  /**
   * Tags in values files whose own name is the resource type. Tags ending in "-array", "item" and
   * "attr" are handled before this set is checked.
   */
  static final Set<String> VALUE_TAGS = Set.of("string", "color", "dimen", "style", "attr", "integer", "bool",
      "array", "string-array", "integer-array", "plurals", "drawable", "fraction");

  public static void main(String[] args) throws Exception {
    // The first argument is always the output path, and "--res" and "--package" each take the next
    // argument. Without "--package", a .txt output writes "null" as the package.
    String out = args[0]; List<Path> resDirs = new ArrayList<>(); List<Path> rFiles = new ArrayList<>(); String pkg = null;
    for (int i = 1; i < args.length; i++) {
      if (args[i].equals("--res")) resDirs.add(Paths.get(args[++i]));
      else if (args[i].equals("--package")) pkg = args[++i];
      else rFiles.add(Paths.get(args[i]));
    }
    // 1. ids from R files: type -> name -> id (styleable skipped)
    Map<String, Map<String, Integer>> want = new TreeMap<>();
    Pattern cls = Pattern.compile("^\\s*public static final class (\\w+)");
    // The id may be hex or decimal, since Integer.decode reads both. Field lines before the first
    // class line have no type and are skipped.
    Pattern fld = Pattern.compile("^\\s*public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    for (Path f : rFiles) {
      String type = null;
      for (String line : Files.readAllLines(f)) {
        Matcher m = cls.matcher(line);
        if (m.find()) { type = m.group(1); continue; }
        m = fld.matcher(line);
        if (!m.find() || type == null || type.equals("styleable")) continue;
        int id = Integer.decode(m.group(2));
        // The same type and name in several R files must carry one id, or the run stops. old is
        // unboxed here, so the ids are compared by value.
        Integer old = want.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), id);
        if (old != null && old != id) throw new IllegalStateException(f + ": " + type + "/" + m.group(1) + " conflicts");
      }
    }
    // 2. real names from resource dirs: type -> flattened -> real
    Map<String, Map<String, String>> real = new HashMap<>();
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    for (Path res : resDirs) {
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> dirs = Files.list(res)) {
        for (Path dir : (Iterable<Path>) dirs::iterator) {
          // Folder qualifiers are dropped, so "drawable-hdpi" and "values-zh" count as "drawable"
          // and "values".
          String dtype = dir.getFileName().toString().split("-")[0];
          try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
              String fn = file.getFileName().toString();
              if (dtype.equals("values")) {
                if (!fn.endsWith(".xml")) continue;
                collectValues(dbf.newDocumentBuilder().parse(file.toFile()).getDocumentElement(), real);
              } else {
                // A file resource is named up to its first dot, so "icon.9.png" gives "icon".
                put(real, dtype, fn.substring(0, fn.indexOf('.') < 0 ? fn.length() : fn.indexOf('.')));
                if (fn.endsWith(".xml")) {  // @+id/ declarations in layouts, menus, ...
                  Matcher m = Pattern.compile("@\\+id/([\\w.]+)").matcher(Files.readString(file));
                  while (m.find()) put(real, "id", m.group(1));
                }
              }
            }
          }
        }
      }
    }
    // 3. write
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<String[]> rows = new ArrayList<>(); int missing = 0;
    for (var t : want.entrySet())
      for (var e : t.getValue().entrySet()) {
        // R fields hold the flattened name, so the lookup maps, for example, style field Theme_App
        // back to "Theme.App".
        String name = real.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
        // Ids with no resource of that flattened name are only counted and written nowhere.
        if (name == null) { missing++; continue; }
        rows.add(new String[] {String.format("0x%08x", e.getValue()), t.getKey(), name});
      }
    // Every id is eight lowercase hex digits, so sorting the strings sorts the ids unsigned. That
    // lets the next loop find an id given to two names by checking neighbours only.
    rows.sort(Comparator.comparing(r -> r[0]));
    for (int i = 1; i < rows.size(); i++)
      if (rows.get(i)[0].equals(rows.get(i - 1)[0])) throw new IllegalStateException("id " + rows.get(i)[0] + " used twice");
    for (String[] r : rows) sb.append("  <public type=\"").append(r[1]).append("\" name=\"").append(r[2]).append("\" id=\"").append(r[0]).append("\"/>\n");
    sb.append("</resources>\n");
    // The .txt form throws away the XML built above and keeps the same sorted rows.
    if (out.endsWith(".txt")) {  // aapt2 link --stable-ids format: pkg:type/name = 0x7f......
      sb.setLength(0);
      for (String[] r : rows) sb.append(pkg).append(':').append(r[1]).append('/').append(r[2]).append(" = ").append(r[0]).append('\n');
    }
    Files.createDirectories(Paths.get(out).toAbsolutePath().getParent());
    Files.writeString(Paths.get(out), sb.toString());
    System.err.println(out + ": " + rows.size() + " entries, " + missing + " without a resource");
  }

  static void collectValues(Element el, Map<String, Map<String, String>> real) {
    for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element)) continue;
      Element c = (Element) n; String tag = c.getTagName(), name = c.getAttribute("name");
      // An item with a type attribute, such as type="id", declares a resource of that type.
      if (tag.equals("item") && !c.getAttribute("type").isEmpty()) put(real, c.getAttribute("type"), name);
      else if (tag.equals("declare-styleable")) collectValues(c, real);
      else if (tag.equals("attr")) {
        // Names with "android:" refer to platform attrs and are not this package's own. The enum
        // and flag children of an attr are recorded as ids.
        if (!name.startsWith("android:")) put(real, "attr", name);
        for (Node k = c.getFirstChild(); k != null; k = k.getNextSibling())   // enum/flag values become ids
          if (k instanceof Element && (((Element) k).getTagName().equals("enum") || ((Element) k).getTagName().equals("flag")))
            put(real, "id", ((Element) k).getAttribute("name"));
      } else if (tag.endsWith("-array")) put(real, "array", name);
      else if (VALUE_TAGS.contains(tag)) put(real, tag, name);
    }
  }
  static void put(Map<String, Map<String, String>> real, String type, String name) {
    if (name.isEmpty()) return;
    // Dots and colons become underscores, as in R field names. With putIfAbsent, the first real
    // name found for a flattened key is kept.
    real.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replace('.', '_').replace(':', '_'), name);
  }
}
