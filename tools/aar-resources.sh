#!/usr/bin/env bash
# Called by Maven in generate-sources. Unpacks the AAR dependencies, puts their classes on the
# class path, and compiles app + library resources with Debian's aapt (v1) into
# target/resources.ap_ and target/generated-sources/r (R.java for the app and each library).
#   $1 target dir   $2 file listing the main AARs (':'-separated, from dependency:build-classpath)
#   $3 same for test-only AARs   $4 AndroidManifest.xml   $5 the app's res dir
set -euo pipefail
target=$1; main_aars=$2; test_aars=$3; manifest=$4; app_res=$5
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
work=$target/aar
gen=$target/generated-sources/r

# Rewrite what AAPT2 accepts but aapt v1 rejects: <id name=".."/>; a format on android: attrs
# inside <declare-styleable>; @id/x used before the @+id/x that defines it.
normalize() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# The app's res, staged: aapt v1 has no "navigation" resource type, so res/navigation*/X.xml
# become xml*/X.xml plus a values alias <item type="navigation" name="X">@xml/X</item>, which
# keeps R.navigation.X and @navigation/X working.
stage_app_res() {
  local res=$work/app-res aliases=""
  rm -rf "$res"; mkdir -p "$work"; cp -r "$app_res" "$res"
  for dir in "$res"/navigation*; do
    [ -d "$dir" ] || continue
    local xml=$res/xml${dir#"$res"/navigation}
    mkdir -p "$xml"
    for f in "$dir"/*.xml; do
      local name; name=$(basename "$f" .xml)
      if [ -e "$xml/$name.xml" ]; then echo "$f clashes with $xml/$name.xml" >&2; exit 1; fi
      mv "$f" "$xml/"
      case " $aliases " in *" $name "*) ;; *) aliases="$aliases $name" ;; esac
    done
    rmdir "$dir"
  done
  if [ -n "$aliases" ]; then
    mkdir -p "$res/values"
    { echo '<resources>'
      for name in $aliases; do echo "  <item type=\"navigation\" name=\"$name\">@xml/$name</item>"; done
      echo '</resources>'; } > "$res/values/zz_navigation_aliases.xml"
  fi
  normalize "$res"
}

res_args=()   # aapt: the first -S wins, so the app's res comes first and overrides libraries
libs=()       # unpacked AARs that have resources
unpack() {    # $1 = .aar, $2 = where its classes go
  local dir=$work/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    unzip -q -o "$1" -d "$dir.tmp"
    if [ -d "$dir.tmp/res" ]; then normalize "$dir.tmp/res"; fi
    mv "$dir.tmp" "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res"); libs+=("$dir")
  fi
}

stage_app_res
res_args+=(-S "$work/app-res")
mkdir -p "$target/classes" "$target/test-classes"
IFS=: read -r -a aars < "$main_aars" || true
for aar in "${aars[@]}"; do unpack "$aar" "$target/classes"; done
IFS=: read -r -a aars < "$test_aars" || true
for aar in "${aars[@]}"; do unpack "$aar" "$target/test-classes"; done

rm -rf "$gen"; mkdir -p "$gen"
assets=(); if [ -d "$(dirname "$manifest")/assets" ]; then assets=(-A "$(dirname "$manifest")/assets"); fi
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${res_args[@]}" "${assets[@]}" \
  --extra-packages com.dream.baselib -J "$gen" --output-text-symbols "$work" -F "$target/resources.ap_"

# An R class for each library with resources (only those reference their own R): the symbols
# of its R.txt with the app's ids, dropping any the app doesn't have (as the Android Gradle
# plugin does). Cheaper to compile than aapt --extra-packages, which copies every symbol.
for dir in "${libs[@]}"; do
  pkg=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  symbols=$dir/R.txt; [ -f "$symbols" ] || symbols=$work/R.txt
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    ($2 " " $3) in val {
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$work/R.txt" "$symbols" > "$gen/${pkg//.//}/R.java"
done
